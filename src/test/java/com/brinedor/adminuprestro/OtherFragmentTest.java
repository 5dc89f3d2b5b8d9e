/*
 * Robolectric tests of the other tab that Home shows. The first test clicks each information row,
 * checks the page id that each started activity carries, then opens the first of those as an
 * AboutUsActivity and waits for its web view to get HTML. The second test answers the logout
 * dialog with No and then with Yes. It checks the stored user info and the login screen that gets
 * started.
 */
package com.brinedor.adminuprestro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brinedor.adminuprestro.Activities.AboutUsActivity;
import com.brinedor.adminuprestro.Activities.Home;
import com.brinedor.adminuprestro.Activities.LoginActivity;
import com.brinedor.adminuprestro.Fragment.OtherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class OtherFragmentTest extends AppTestBase {
    @Test
    public void pagesOpenThePageScreenWithTheirHtml() throws InterruptedException {
        Home home = homeFor("1");
        OtherFragment other = (OtherFragment) showTab(home, R.id.otherFragment);
        // The name and phone views are joined with one space, so both must be filled from the
        // logged-in owner before the tab shows.
        assertEquals("Ravi Kumar 9876543210", other.userNameView.getText() + " " + other.userPhoneView.getText());
        StringBuilder ids = new StringBuilder();
        Intent about = null;
        // The rows are clicked in a fixed order: about, contact, policy, terms.
        // getNextStartedActivity consumes the intent it returns, so each pass reads the activity
        // that its own click started.
        for (android.view.View page : new android.view.View[] {other.aboutLayout, other.contactLayout, other.policyLayout, other.termsLayout}) {
            page.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            ids.append(started.getStringExtra("page_id"));
            // Only the first intent, from the about row, is kept for building the page below.
            if (about == null) about = started;
        }
        // The page ids are joined in click order, so rows with ids 1, 2, 4 and 5 give "1245".
        assertEquals("1245", ids.toString());

        // The page is built from the captured intent so that it receives that row's page_id extra.
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals(home.getString(R.string.about_us), ((android.widget.TextView) page.findViewById(R.id.toolbar_text)).getText().toString());
        // The HTML arrives later, so await polls until the web view's shadow has recorded a
        // loadDataWithBaseURL call.
        await(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("<h2>About Us</h2>"));
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void logoutAsksThenNoKeepsAndYesClearsTheOwner() throws InterruptedException {
        Home home = homeFor("1");
        OtherFragment other = (OtherFragment) showTab(home, R.id.otherFragment);
        other.logoutLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // No must only close the dialog, so the loggedin flag is still true afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        assertTrue(userInfo.getBoolean("loggedin", false));

        // A second click opens a new dialog, and getLatestDialog then returns that one and not the
        // dismissed one.
        other.logoutLayout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes empties every user-info entry, not just loggedin, and await waits until nothing is
        // left.
        await(() -> userInfo.getAll().isEmpty());
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag on the login intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
