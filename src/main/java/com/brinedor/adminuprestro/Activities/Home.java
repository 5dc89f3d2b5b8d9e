package com.brinedor.adminuprestro.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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

        View navHostView;
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.findNavController(navHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231076");
        }

        //Navigate to other fragments for bottom navigation bar
        BottomNavigationView navigationView = bottomNavigation;
        NavigationUI.setupWithNavController(navigationView, navController);


        // create a new InAppUpdateManager instance
        UpdateManager inAppUpdateManager = UpdateManager.Builder(this);
        Log.d("InAppUpdateManager", "Instance created");
        // set mode to flexible
        Log.d("InAppUpdateManager", "Set update mode to : FLEXIBLE");
        inAppUpdateManager.mode(UpdateManagerConstant.FLEXIBLE);
        // check for updates
        Log.d("InAppUpdateManager", "Checking for updates");
        inAppUpdateManager.start();

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("main_activity_ready", null);
        } catch (Exception e){

        }
    }
}
