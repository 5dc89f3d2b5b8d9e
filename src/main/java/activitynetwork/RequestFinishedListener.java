package activitynetwork;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brinedor.adminuprestro.Activities.AboutUsActivity;

/** Once the page request has finished: closes the dialog, clears the cache and stops the queue. */
public class RequestFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public final AboutUsActivity activity;
    public final RequestQueue queue;

    public RequestFinishedListener(AboutUsActivity activity, RequestQueue queue) {
        this.activity = activity;
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
        activity.progressDialog.dismiss();
        queue.getCache().clear();
        queue.stop();
    }
}
