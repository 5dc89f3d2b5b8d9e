package fragmentnetwork;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brinedor.adminuprestro.Fragment.DashboardFragment;

/** Once the dashboard request has finished: closes the dialog, clears the cache and stops the queue. */
public class DashboardRetryListener implements RequestQueue.RequestFinishedListener<Object> {
    public final DashboardFragment fragment;
    public final RequestQueue queue;

    public DashboardRetryListener(DashboardFragment fragment, RequestQueue queue) {
        this.fragment = fragment;
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
        fragment.progressDialog.dismiss();
        queue.getCache().clear();
        queue.stop();
    }
}
