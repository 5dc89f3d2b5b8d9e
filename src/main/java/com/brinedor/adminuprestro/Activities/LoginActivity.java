/*
 * Two-step login by phone number and one-time code. A number of at least 10 characters and a live
 * network lead to sendLoginRequest, which posts the number through Volley under a progress dialog
 * that cannot be cancelled, and its listeners hold this activity. The code typed into the OTP view
 * is compared with otpCode. A match saves the loggedin flag in the user_info preferences that
 * SplashScreen reads at start, then replaces the task with Home.
 */
package com.brinedor.adminuprestro.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.brinedor.adminuprestro.R;

import activitynetwork.LoginErrorListener;
import activitynetwork.LoginRequest;
import activitynetwork.LoginRequestFinishedListener;
import activitynetwork.LoginSuccessListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import in.aabhasjindal.otptextview.ItemView;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.List;

public class LoginActivity extends AppCompatActivity {
    public Button loginButton, enterOtpButton;

    public EditText mobileNo;

    public LinearLayout mobileLinear, otpLinear;

    public ProgressDialog progressDialog;

    public SharedPreferences.Editor editor;

    public OtpTextView otpView;
    public TextView counterRun, resendOtp, mobileNoOtp;

    /**
     * networkStatus is 1 when a connection was found and 0 otherwise, and errorFlag is 1 after a
     * failed number check. requestSent counts login requests started and gates sendLoginRequest.
     */
    public int networkStatus, errorFlag = 0, stage = 1, requestSent = 0, counter = 0;


    /**
     * otpCode is the value the entered OTP must match, and pendingMobileNo is the number the
     * resend link posts again.
     */
    public String enteredMobileNo = "", otpCode = "", pendingMobileNo = "";


    /**
     * The request is posted only while requestSent is 0, which is then raised to 1, so double taps
     * or a quick resend start no second request until requestSent is set back to 0. The dialog
     * cannot be cancelled, so Back cannot close it while the request runs. A new queue is made for
     * each call and handed to the finish listener.
     */
    public static void sendLoginRequest(LoginActivity activity, String mobileNo) {
        //login request
        if (activity.requestSent == 0) {
            activity.requestSent = activity.requestSent + 1;
            activity.progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.please_wait), activity.getResources().getString(R.string.please_wait), true, false); //this fetch dialog
            LoginRequest loginRequest = new LoginRequest(activity, Request.Method.POST, "https://www.ownerapp.example/Android_Owner/login_admin_owner", new LoginSuccessListener(activity, mobileNo), new LoginErrorListener(activity), mobileNo); //send request
            RequestQueue requestQueue = Volley.newRequestQueue(activity); //call request queue
            requestQueue.add(loginRequest);
            requestQueue.addRequestFinishedListener(new LoginRequestFinishedListener(activity, requestQueue));
        }

    }

    @Override
    public void onBackPressed() {
        finishAffinity();
        AppExit.exit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginButton = findViewById(R.id.login_button);
        enterOtpButton = findViewById(R.id.enter_otp_button);
        otpLinear = findViewById(R.id.otp_linear);
        mobileNo = findViewById(R.id.mobile_no);
        counterRun = findViewById(R.id.counter_run);
        resendOtp = findViewById(R.id.resendotp);
        otpView = findViewById(R.id.otp_view);
        mobileNoOtp = findViewById(R.id.mobile_no_otp);
        mobileLinear = findViewById(R.id.mobile_linear);
        SharedPreferences settings = getSharedPreferences("user_info", MODE_PRIVATE);
        editor = settings.edit();


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorFlag = 0;
                enteredMobileNo = mobileNo.getText().toString().trim();
                // The trimmed input must have at least 10 characters. For example, "98765" (5)
                // sets the field error and stops here, and spaces inside the number still count
                // toward the length.
                if (enteredMobileNo.isEmpty() || enteredMobileNo.length() < 10) {
                    mobileNo.setError(getResources().getString(R.string.no_invaild));
                    errorFlag = 1;
                }
                if (errorFlag == 0) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); //check internet connection
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // A network counts as up only when an active one exists and reports both
                    // connected and available; a null from getActiveNetworkInfo means none.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                        networkStatus = 1;
                    } else {
                        networkStatus = 0;
                    }

                    if (networkStatus == 1) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        sendLoginRequest(LoginActivity.this, enteredMobileNo); //call this method
                    } else {
                        Snackbar.make(view, getResources().getString(R.string.internet_check_msg), Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });

        enterOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otpCode.equalsIgnoreCase(otpView.getOTP())) {
                    List<ItemView> itemViews = otpView.itemViews;
                    if (itemViews != null) {
                        for (ItemView itemView : itemViews) {
                            itemView.setViewState(2);
                        }
                    }
                    stage = 3;
                    // apply() writes in the background, and this flag is what sends the next app
                    // start straight to Home.
                    editor.putBoolean("loggedin", true);
                    editor.apply(); //shared prefs
                    Intent intentlogin = new Intent(LoginActivity.this, Home.class);
                    intentlogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Clearing the task and keeping no history means Back from Home cannot return
                    // to this login screen.
                    intentlogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //intent do not restore
                    startActivity(intentlogin);

                    finish();
                } else {
                    List<ItemView> itemViews = otpView.itemViews;
                    if (itemViews != null) {
                        for (ItemView itemView : itemViews) {
                            itemView.setViewState(-1);
                        }
                    }
                }
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes through the same requestSent gate, so a resend while a request is
                // pending does nothing.
                sendLoginRequest(LoginActivity.this, pendingMobileNo); //call this method
            }
        });

    }
}
