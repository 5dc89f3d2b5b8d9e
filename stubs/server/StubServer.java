// Stand-in for the app's backend (www.ownerapp.example and api.restaurant.example, one server),
// which can't be had here. It answers the app's POSTs over HTTPS as "status~@~payload" (status 0
// for success), looked up in server-data.properties beside it, and serves the owner's image.
// Start it from the project's root after a build (which makes the certificate), as root for port 443:
//   java stubs/server/StubServer.java
// The app reaches it through the hosts file and trust store that the build writes (see README).
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static HttpsServer running;
    public static final Properties data = new Properties();
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws Exception {
        start(System.getProperty("stub.keystore", "target/stub.p12"), System.getProperty("stub.password", "changeit"));
        System.out.println("Stub server on https://127.0.0.1:443");
    }

    /** Starts the server once per JVM, on 127.0.0.1:443. */
    public static synchronized void start(String keystore, String password) throws Exception {
        if (running != null) return;
        try (InputStream in = new FileInputStream("stubs/server/server-data.properties")) {
            data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int code = 200;
            if (path.equals("/images/owner.png")) {
                body = Files.readAllBytes(Path.of("stubs/server/owner.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                String answer = answer(path.substring(path.lastIndexOf('/') + 1),
                        form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                if (answer == null) code = 404;
                body = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        running = server;
    }

    /** The answer to one of the app's requests, or null for an unknown path. */
    static String answer(String name, Map<String, String> params) {
        String resId = params.getOrDefault("res_id", "");
        switch (name) {
            case "login_admin_owner": {
                String mobile = params.getOrDefault("mobile_no", "");
                String owner = data.getProperty("owner." + mobile);
                if (owner == null) return "1~@~This mobile number is not registered";
                String[] f = owner.split("\\|");
                String otp = String.format("%04d", random.nextInt(10000));
                System.out.println("SMS to " + mobile + ": your OTP is " + otp);
                return "0~@~" + json("otp", otp, "res_id", f[0], "user_name", f[1], "user_mobile_no", mobile, "user_image", f[2]);
            }
            case "dashboard_owner": {
                String figures = data.getProperty("dashboard." + resId);
                if (figures == null) return "1~@~Unknown restaurant";
                String[] f = figures.split("\\|");
                return "0~@~" + json("today_orders", f[0], "table_reservation", f[1], "feedback_responce", f[2],
                        "quick_responce", f[3], "cash_amount", f[4], "delivered_counts", f[5]);
            }
            case "menu_url_owner":
            case "offers_url_owner":
                if (data.getProperty("dashboard." + resId) == null) return "1~@~Unknown restaurant";
                return "0~@~" + data.getProperty(name.split("_")[0] + "." + resId, "[]");
            case "get_other_page": {
                String page = data.getProperty("page." + params.get("page_id"));
                return page == null ? "1~@~Page not found" : "0~@~" + page;
            }
            default:
                return null;
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A JSON object of the given names and string values. */
    static String json(String... namesAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (i > 0) json.append(',');
            json.append('"').append(namesAndValues[i]).append("\":\"")
                    .append(namesAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }
}
