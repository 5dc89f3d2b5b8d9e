/*
 * Handles the server's answer to the OTP request. The text is split on the ~@~ marker, and a first
 * part other than 0 is shown as a toast. Otherwise the last part is read as JSON: its otp is kept
 * on the activity for checking, and the owner fields are staged in the editor. Only after parsing
 * succeeds does it record the pending number and switch to stage 2. It then swaps the mobile part
 * for the OTP part and starts a 30-second countdown that keeps Resend disabled.
 */
package activitynetwork;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.brinedor.adminuprestro.Activities.LoginActivity;
import com.brinedor.adminuprestro.R;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the answer to the OTP request (status~@~payload): on 0 shows the OTP part. */
public class LoginSuccessListener implements Response.Listener<String> {
    public final LoginActivity activity;
    public final String mobileNo;

    public LoginSuccessListener(LoginActivity activity, String mobileNo) {
        this.activity = activity;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onResponse(String response) {
        // An answer without the marker gives one part, so data[0] and the last part are the same
        // text; for example, "Error" fails the check and is toasted as it stands.
        String[] data = response.split("~@~");
        if (!data[0].trim().equals("0")) {
            Toast.makeText(activity, data[data.length - 1].trim(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject owner = new JSONObject(data[data.length - 1]);
            activity.otpCode = owner.getString("otp");
            // applied with "loggedin" once the OTP is checked
            activity.editor.putString("res_id", owner.getString("res_id"))
                    .putString("user_name", owner.getString("user_name"))
                    .putString("user_mobile_no", owner.getString("user_mobile_no"))
                    .putString("user_image", owner.getString("user_image"));
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.pendingMobileNo = mobileNo;
        activity.stage = 2;
        activity.mobileLinear.setVisibility(View.GONE);
        activity.otpLinear.setVisibility(View.VISIBLE);
        activity.mobileNoOtp.setText(mobileNo);
        activity.resendOtp.setEnabled(false);
        // Ticks every 1000 ms for 30000 ms, and counter holds the whole seconds left: 12400 ms
        // gives 12. onFinish zeroes the counter, clears the label and enables Resend.
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                activity.counter = (int) (millisUntilFinished / 1000);
                activity.counterRun.setText(activity.getString(R.string.resend_in, activity.counter));
            }

            @Override
            public void onFinish() {
                activity.counter = 0;
                activity.counterRun.setText("");
                activity.resendOtp.setEnabled(true);
            }
        }.start();
    }
}
