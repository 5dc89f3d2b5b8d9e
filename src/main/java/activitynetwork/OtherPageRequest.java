/*
 * Volley string request whose body carries the page id as its only form field, page_id. The
 * method, the URL and both callbacks go straight to StringRequest, and the activity argument is
 * not kept.
 */
package activitynetwork;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinedor.adminuprestro.Activities.AboutUsActivity;

import java.util.HashMap;
import java.util.Map;

/** POSTs the id of the page to show. */
public class OtherPageRequest extends StringRequest {
    public final String pageId;

    public OtherPageRequest(AboutUsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String pageId) {
        super(method, url, listener, errorListener);
        this.pageId = pageId;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page_id", pageId);
        return params;
    }
}
