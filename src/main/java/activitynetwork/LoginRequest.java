/*
 * Volley string request whose body carries the entered mobile number as its single form field,
 * mobile_no. The method, the URL and both callbacks go straight to StringRequest, and the activity
 * argument is not kept.
 */
package activitynetwork;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinedor.adminuprestro.Activities.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/** POSTs the owner's mobile number to ask for an OTP. */
public class LoginRequest extends StringRequest {
    public final String mobileNo;

    public LoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobileNo) {
        super(method, url, listener, errorListener);
        this.mobileNo = mobileNo;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", mobileNo);
        return params;
    }
}
