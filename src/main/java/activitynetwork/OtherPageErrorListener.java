/*
 * Volley error callback for the page request. Any failure shows the short network-error toast on
 * the page screen, and the web view keeps whatever it already shows.
 */
package activitynetwork;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinedor.adminuprestro.Activities.AboutUsActivity;
import com.brinedor.adminuprestro.R;

/** The page request found no server. */
public class OtherPageErrorListener implements Response.ErrorListener {
    public final AboutUsActivity activity;

    public OtherPageErrorListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
