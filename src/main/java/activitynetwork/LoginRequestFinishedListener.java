package activitynetwork;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brinedor.adminuprestro.Activities.LoginActivity;

/** Once the OTP request has finished: closes the dialog, lets the next request go and stops the queue. */
public class LoginRequestFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public final LoginActivity activity;
    public final RequestQueue queue;

    public LoginRequestFinishedListener(LoginActivity activity, RequestQueue queue) {
        this.activity = activity;
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
        activity.progressDialog.dismiss();
        activity.requestSent = 0;
        queue.getCache().clear();
        queue.stop();
    }
}
