/*
 * Volley string request whose body carries the restaurant id as its only form field, res_id. The
 * value is read from the fragment when Volley asks for the body, not when the request is built, so
 * it is whatever resId holds at send time.
 */
package fragmentnetwork;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinedor.adminuprestro.Fragment.DashboardFragment;

import java.util.HashMap;
import java.util.Map;

/** POSTs the restaurant's id for its dashboard figures. */
public class DashboardRequest extends StringRequest {
    public final DashboardFragment fragment;

    public DashboardRequest(DashboardFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("res_id", fragment.resId);
        return params;
    }
}
