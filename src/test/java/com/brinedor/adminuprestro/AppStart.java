package com.brinedor.adminuprestro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start on its host, Robolectric (not a test; the README's start command runs it):
 * opens the manifest's launcher activity as a device would, follows each activity that a screen
 * starts, and prints each screen with the texts it shows.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
