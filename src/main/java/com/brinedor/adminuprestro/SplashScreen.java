/*
 * Shows a fading logo for three seconds, then opens Home if the loggedin flag saved by
 * LoginActivity is true, or LoginActivity otherwise.
 */
package com.brinedor.adminuprestro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brinedor.adminuprestro.Activities.Home;
import com.brinedor.adminuprestro.Activities.LoginActivity;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    public SharedPreferences userPrefs;
    public boolean loggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ImageView logo = findViewById(R.id.iv_splash);
        // The fade animation plays while the timer below counts down.
        Animation logomotion = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        logo.startAnimation(logomotion);

        // The timer runs for 3000 ms, and its ticks every 1000 ms do nothing, so only onFinish
        // matters.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                userPrefs = getSharedPreferences("user_info", MODE_PRIVATE);
                // A missing flag counts as false, so a first launch goes to login.
                loggedIn = userPrefs.getBoolean("loggedin", false);
                Intent intentlogin;
                if (loggedIn == true) {
                    intentlogin = new Intent(SplashScreen.this, Home.class);
                } else {
                    intentlogin = new Intent(SplashScreen.this, LoginActivity.class);
                }
                intentlogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentlogin);
                // Finishing the splash keeps Back from returning to it.
                finish();
            }
        }.start();

    }
}
