package com.brinedor.adminuprestro.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.p_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.brinedor.adminuprestro.R;

import e.h_2;

import java.lang.ref.WeakReference;
import java.util.Objects;

import v4.d_2;
import v4.i_2;

public class Home extends h_2 {

    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        bottomNavigation = findViewById(R.id.bottomNavigationView);
        int compatValue = y.b_2.b;

        View navHostView;
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = p_2.b(navHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231076");
        }

        //Navigate to other fragments for bottom navigation bar
        BottomNavigationView navigationView = bottomNavigation;
        navigationView.setOnNavigationItemSelectedListener(new y0.a_2(navController));
        WeakReference reference = new WeakReference<>(navigationView);
        y0.b_2 destinationListener = new y0.b_2(reference, navController);
        if (!navController.h.isEmpty()) {
            androidx.navigation.e_2 currentEntry = navController.h.peekLast();
            destinationListener.a(navController, currentEntry.l, currentEntry.m);
        }
        navController.l.add(destinationListener);


        // create a new InAppUpdateManager instance
        if (UpdateManager.f == null) {
            UpdateManager.f = new UpdateManager(this);
        }
        Log.d("InAppUpdateManager", "Instance created");
        UpdateManager inAppUpdateManager = UpdateManager.f;
        // set mode to flexible
        Log.d("InAppUpdateManager", "Set update mode to : FLEXIBLE");
        inAppUpdateManager.b = 0;
        m4.b_2 appUpdateManager = inAppUpdateManager.c;
        q4.b_2 installStateListener = inAppUpdateManager.e;
        m4.e_2 updateManagerImpl = (m4.e_2) appUpdateManager;
        synchronized (updateManagerImpl) {
            t4.c_2 listenerRegistry = updateManagerImpl.b;
            synchronized (listenerRegistry) {
                listenerRegistry.a.a(4, "registerListener", new Object[0]);
                Objects.requireNonNull(installStateListener, "Registered Play Core listener should not be null.");
                listenerRegistry.d.add(installStateListener);
                listenerRegistry.c();
            }
        }
        // check for updates
        Log.d("InAppUpdateManager", "Checking for updates");
        i_2 appUpdateInfoTask = inAppUpdateManager.d;
        g8.a_2 updateInfoListener = new g8.a_2(inAppUpdateManager);
        appUpdateInfoTask.c(d_2.a, updateInfoListener);

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.a.d(null, "main_activity_ready", null, false, true, null);
        } catch (Exception e){

        }
    }
}
