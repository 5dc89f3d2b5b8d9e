/*
 * Starts SplashScreen and moves the main looper's clock on three seconds so that its delayed step
 * runs. It then returns the class of the activity that was started: login without the loggedin
 * flag, and Home once the flag is set.
 */
package com.brinedor.adminuprestro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinedor.adminuprestro.Activities.Home;
import com.brinedor.adminuprestro.Activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashScreenTest extends AppTestBase {
    private String openedAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Only tasks due within three seconds run. A longer splash delay leaves nothing started,
        // and the chained call then fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginUntilLoggedIn() {
        assertEquals(LoginActivity.class.getName(), openedAfterThreeSeconds());
    }

    @Test
    public void opensHomeWhenLoggedIn() {
        userInfo.edit().putBoolean("loggedin", true).commit();
        assertEquals(Home.class.getName(), openedAfterThreeSeconds());
    }
}
