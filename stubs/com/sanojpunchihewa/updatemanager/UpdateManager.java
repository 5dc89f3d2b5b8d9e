// Stand-in for the in-app update library (com.sanojpunchihewa.updatemanager) over the app store,
// a service that isn't here: its check always finds no update.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;
import android.util.Log;

public class UpdateManager {
    private int mode;

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager();
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start() {
        Log.d("InAppUpdateManager", "No update available (mode " + mode + ")");
    }
}
