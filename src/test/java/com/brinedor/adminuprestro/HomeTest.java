/*
 * Robolectric tests of the Home screen against the stub server started by the base class. Each
 * test logs an owner in through homeFor and selects a tab. It then polls the main looper with
 * await until the fragment's network answer has landed, and checks counts, chart heights, list
 * headings or error views. Some tests also watch Volley's NetworkDispatcher threads to confirm
 * that every queue a fragment starts is stopped afterwards. The offline case, a refused request
 * and an answer that arrives after Home is gone are covered too.
 */
package com.brinedor.adminuprestro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkDispatcher;
import com.brinedor.adminuprestro.Activities.Home;
import com.brinedor.adminuprestro.Fragment.DashboardFragment;
import com.brinedor.adminuprestro.Fragment.MenuFragment;
import com.brinedor.adminuprestro.Fragment.OffersFragment;
import com.brinedor.adminuprestro.Fragment.OtherFragment;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import adapter.MenuAdapter;
import server.StubServer;

public class HomeTest extends AppTestBase {
    @Test
    public void tabsShowTheirFragments() {
        Home home = homeFor("1");
        assertTrue(showTab(home, R.id.dashboardFragment) instanceof DashboardFragment);
        assertTrue(showTab(home, R.id.menuFragment) instanceof MenuFragment);
        assertTrue(showTab(home, R.id.offersFragment) instanceof OffersFragment);
        assertTrue(showTab(home, R.id.otherFragment) instanceof OtherFragment);
        // The last tab selected wins, so the bottom bar must report otherFragment.
        assertEquals(R.id.otherFragment, home.bottomNavigation.getSelectedItemId());
        // The assertion needs a log message containing main_activity_ready, written while Home
        // came up.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("main_activity_ready")));
    }

    @Test
    public void dashboardShowsCountsAndWeekChart() throws InterruptedException {
        DashboardFragment dashboard = (DashboardFragment) showTab(homeFor("1"), R.id.dashboardFragment);
        // Polls until barEntries is non-empty, so the answer has been handled before any figure is
        // checked.
        await(() -> !dashboard.barEntries.isEmpty());
        assertEquals("12 3 5 7 4520", dashboard.todayOrders.getText() + " " + dashboard.tableReservation.getText() + " "
                + dashboard.feedbackResponse.getText() + " " + dashboard.quickResponse.getText() + " " + dashboard.cashAmount.getText());
        List<Float> heights = new ArrayList<>();
        for (Object entry : dashboard.barEntries) heights.add(((BarEntry) entry).y);
        // Seven bar heights, in order, as the stub server sends them for restaurant 1.
        assertEquals(List.of(4f, 6f, 3f, 8f, 5f, 9f, 7f), heights);
    }

    @Test
    public void dashboardOfflineShowsErrorToastAndSendsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the test expects only the internet-check toast and requestSent
        // still at 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardFragment dashboard = (DashboardFragment) showTab(homeFor("1"), R.id.dashboardFragment);
        assertEquals(app.getString(R.string.internet_check_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dashboard.requestSent);
    }

    @Test
    public void menuListsItemsWithHeadingAtEachNewCategory() throws InterruptedException {
        // A snapshot of the threads alive before the test, so awaitQueuesStopped can tell new
        // Volley workers from old ones.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MenuFragment menu = (MenuFragment) showTab(homeFor("1"), R.id.menuFragment);
        await(() -> menu.adapter != null);
        StringBuilder headings = new StringBuilder();
        for (int i = 0; i < menu.adapter.getItemCount(); i++) {
            // Rows are created and bound by hand instead of laid out, so every position is checked
            // even if it is off screen, and a fresh holder each time rules out reuse.
            MenuAdapter.Holder row = menu.adapter.onCreateViewHolder(menu.recyclerView, 0);
            menu.adapter.onBindViewHolder(row, i);
            headings.append(row.category.getVisibility() == View.VISIBLE ? row.category.getText() : "-").append(';');
        }
        // Three items: headings appear only at positions 0 and 2, where isNew is "new", and the
        // middle row shows -.
        assertEquals("Starters;-;Main Course;", headings.toString());
        assertEquals("₹199", menu.menuItems.get(0).currency + menu.menuItems.get(0).discountPrice);

        // Clearing adapter lets the test see the refresh set it again.
        menu.adapter = null;
        menu.swipeRefresh.setRefreshing(true);
        try {
            // Reads SwipeRefreshLayout's private mListener by reflection and calls it just as a
            // pull would.
            java.lang.reflect.Field listener = menu.swipeRefresh.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener pull =
                    (androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(menu.swipeRefresh);
            pull.onRefresh();
            pull.onRefresh(); // pulled again before the answer
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // After both pulls, every new queue must be stopped and the list must hold exactly three
        // items, so the second pull did not append a second copy.
        awaitQueuesStopped(before);
        assertEquals(3, menu.adapter.getItemCount());
    }

    /** Waits until each Volley worker started since before has ended. */
    static void awaitQueuesStopped(Set<Thread> before) throws InterruptedException {
        // A thread counts only if it is a NetworkDispatcher started after the snapshot; await
        // gives up after 200 polls of 50 ms, about 10 s.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof NetworkDispatcher && !before.contains(t)));
    }

    @Test
    public void offersListTheRestaurantsOffers() throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        OffersFragment offers = (OffersFragment) showTab(homeFor("1"), R.id.offersFragment);
        await(() -> offers.adapter != null);
        assertEquals("WELCOME50", offers.offerItems.get(0).promoCode);
        assertEquals(2, offers.adapter.getItemCount());
        assertEquals(View.VISIBLE, offers.recyclerView.getVisibility());
        awaitQueuesStopped(before);
    }

    @Test
    public void noOffersShowsTheErrorView() throws InterruptedException {
        // With restaurant 2, the test expects the error view to replace the list.
        OffersFragment offers = (OffersFragment) showTab(homeFor("2"), R.id.offersFragment);
        await(() -> offers.adapter != null);
        assertEquals(View.VISIBLE, offers.errorLayout.getVisibility());
        assertEquals(View.GONE, offers.recyclerView.getVisibility());
    }

    @Test
    public void offersAnswerWithoutPayloadShowsTheErrorView() throws InterruptedException {
        // An empty stub entry for offers.2 makes the answer carry no payload; finally removes the
        // entry so other tests see the normal data.
        StubServer.data.setProperty("offers.2", "");
        try {
            OffersFragment offers = (OffersFragment) showTab(homeFor("2"), R.id.offersFragment);
            // Waits on the shimmer, not the adapter, and then expects the error view.
            await(() -> offers.shimmerLayout.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, offers.errorLayout.getVisibility());
        } finally {
            StubServer.data.remove("offers.2");
        }
    }

    @Test
    public void refusedRequestToastsTheServersMessage() throws InterruptedException {
        // Restaurant 99 is refused, and the menu must toast the server's own message.
        MenuFragment menu = (MenuFragment) showTab(homeFor("99"), R.id.menuFragment);
        await(() -> menu.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Unknown restaurant", ShadowToast.getTextOfLatestToast());

        // Home is paused and stopped first, so the destroy after the load is a legal lifecycle
        // step.
        homeController.pause().stop();
        menu.loadMenu();
        homeController.destroy(); // left before the answer comes
        await(() -> menu.shimmerLayout.getVisibility() == View.GONE); // the late answer is dropped, no crash
    }
}
