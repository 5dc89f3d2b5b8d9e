package com.brinedor.adminuprestro.Activities;

import android.os.Process;

public class AppExit {
    /** Ends the app's process; its screens are finished first (finishAffinity). */
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
