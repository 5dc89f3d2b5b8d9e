package com.brinedor.adminuprestro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brinedor.adminuprestro.Activities.Home;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the stub server, which the build's hosts file and trust store point the app at, and
 * creates Picasso's provider as a device does at the app's start (Robolectric leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public SharedPreferences userInfo;
    public ActivityController<Home> homeController;

    @Before
    public void startServer() throws Exception {
        StubServer.start(System.getProperty("stub.keystore"), System.getProperty("stub.password"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        userInfo = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /** Lets the main looper run until the condition holds (the server answers on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Home as the app opens it for an owner of restaurant resId. */
    public Home homeFor(String resId) {
        userInfo.edit().putBoolean("loggedin", true).putString("res_id", resId)
                .putString("user_name", "Ravi Kumar").putString("user_mobile_no", "9876543210")
                .putString("user_image", "https://www.ownerapp.example/images/owner.png").commit();
        homeController = Robolectric.buildActivity(Home.class).setup();
        return homeController.get();
    }

    /** The fragment that Home's navigation shows after selecting the tab. */
    public static Fragment showTab(Home home, int tabId) {
        home.bottomNavigation.setSelectedItemId(tabId);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
