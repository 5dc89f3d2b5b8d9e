/*
 * Main screen after login: it binds the bottom navigation bar to the navigation host so taps
 * switch fragments, starts an in-app update check in flexible mode, and logs a ready event to
 * Firebase Analytics.
 */
package com.brinedor.adminuprestro.Activities;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.sanojpunchihewa.updatemanager.UpdateManagerConstant;
import com.brinedor.adminuprestro.R;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        bottomNavigation = findViewById(R.id.bottomNavigationView);

        // The nav host fragment must already be in the layout set just above, or the controller
        // lookup fails.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        //Navigate to other fragments for bottom navigation bar
        NavigationUI.setupWithNavController(bottomNavigation, navController);


        // create a new InAppUpdateManager instance
        UpdateManager inAppUpdateManager = UpdateManager.Builder(this);
        Log.d("InAppUpdateManager", "Instance created");
        // set mode to flexible
        Log.d("InAppUpdateManager", "Set update mode to : FLEXIBLE");
        inAppUpdateManager.mode(UpdateManagerConstant.FLEXIBLE);
        // check for updates
        Log.d("InAppUpdateManager", "Checking for updates");
        // start() comes after mode() so the flexible mode is already set when the check runs.
        inAppUpdateManager.start();

        // Any exception from analytics is caught and dropped, so a failure there never stops the
        // home screen from opening.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("main_activity_ready", null);
        } catch (Exception e){

        }
    }
}
