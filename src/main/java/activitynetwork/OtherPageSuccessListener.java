/*
 * Splits the page answer on ~@~. Status 0 loads the last part into the web view as UTF-8 HTML; any
 * other status toasts that part, trimmed.
 */
package activitynetwork;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinedor.adminuprestro.Activities.AboutUsActivity;

/** Shows the page's HTML (status~@~html), or the server's message. */
public class OtherPageSuccessListener implements Response.Listener<String> {
    public final AboutUsActivity activity;

    public OtherPageSuccessListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String[] data = response.split("~@~");
        if (data[0].trim().equals("0")) {
            // With a null base URL, relative links in the HTML resolve against about:blank.
            activity.webView.loadDataWithBaseURL(null, data[data.length - 1], "text/html", "UTF-8", null);
        } else {
            Toast.makeText(activity, data[data.length - 1].trim(), Toast.LENGTH_SHORT).show();
        }
    }
}
