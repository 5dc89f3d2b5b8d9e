/*
 * Volley error callback for the OTP request. Any failure, whatever its cause, shows the short
 * network-error toast on the login screen and leaves the screen's state as it was.
 */
package activitynetwork;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinedor.adminuprestro.Activities.LoginActivity;
import com.brinedor.adminuprestro.R;

/** The OTP request found no server. */
public class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
