/*
 * Volley error callback for the dashboard request. If the fragment is still attached, it shows
 * Toasty's error toast with the network-error text and icon. Otherwise it returns early, because
 * requireContext would throw.
 */
package fragmentnetwork;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinedor.adminuprestro.Fragment.DashboardFragment;
import com.brinedor.adminuprestro.R;

import es.dmoral.toasty.Toasty;

/** The dashboard request found no server. */
public class DashboardErrorListener implements Response.ErrorListener {
    public final DashboardFragment fragment;

    public DashboardErrorListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.getContext() == null) return; // the fragment was left before the answer came
        Toasty.error(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT, true).show();
    }
}
