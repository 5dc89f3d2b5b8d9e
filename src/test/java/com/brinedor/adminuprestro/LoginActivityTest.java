/*
 * Robolectric tests of the login screen against the stub server, each on a freshly built
 * LoginActivity. askOtpFor types a number, clicks login and polls until requestSent is back at 0,
 * which the finished listener sets once the OTP request is done. The cases cover a short number, a
 * registered and an unregistered number, a wrong then a right OTP, a resend after the 30-second
 * countdown, and back leaving the app.
 */
package com.brinedor.adminuprestro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.brinedor.adminuprestro.Activities.Home;
import com.brinedor.adminuprestro.Activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.aabhasjindal.otptextview.ItemView;

public class LoginActivityTest extends AppTestBase {
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void askOtpFor(String number) throws InterruptedException {
        login.mobileNo.setText(number);
        login.loginButton.performClick();
        await(() -> login.requestSent == 0);
    }

    private void enterOtp(String otp) {
        // Fills the four OTP boxes with one digit each, so 4821 puts 4, 8, 2, 1 in boxes 0 to 3,
        // then submits.
        for (int i = 0; i < 4; i++) login.otpView.itemViews.get(i).setText(otp.substring(i, i + 1));
        login.enterOtpButton.performClick();
    }

    private int boxColour() {
        return ((ColorDrawable) login.otpView.itemViews.get(0).getBackground()).getColor();
    }

    @Test
    public void shortNumberShowsFieldErrorAndSendsNothing() {
        // Nine digits are refused before any request is sent: the field error shows and no
        // progress dialog is ever created.
        login.mobileNo.setText("987654321");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.no_invaild), login.mobileNo.getError().toString());
        assertEquals(0, login.requestSent);
        assertNull(login.progressDialog);
    }

    @Test
    public void registeredNumberShowsOtpPartWithCountdown() throws InterruptedException {
        askOtpFor("9876543210");
        assertEquals(View.VISIBLE, login.otpLinear.getVisibility());
        assertEquals(View.GONE, login.mobileLinear.getVisibility());
        assertEquals("9876543210", login.mobileNoOtp.getText().toString());
        assertEquals(4, login.otpCode.length());
        assertTrue(login.counter > 0);
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void unregisteredNumberShowsServerMessageAndStays() throws InterruptedException {
        askOtpFor("9000000000");
        assertEquals("This mobile number is not registered", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.otpLinear.getVisibility());
    }

    @Test
    public void wrongOtpMarksErrorThenRightOtpLogsIn() throws InterruptedException {
        askOtpFor("9876543210");
        // Picks a code that is sure to differ from the real one: 1111 if the real one is 0000,
        // otherwise 0000.
        enterOtp(login.otpCode.equals("0000") ? "1111" : "0000");
        assertEquals(0xFFEF9A9A, boxColour());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A wrong code must leave loggedin false and start no activity.
        assertFalse(userInfo.getBoolean("loggedin", false));

        enterOtp(login.otpCode);
        assertEquals(0xFFA5D6A7, boxColour());
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(userInfo.getBoolean("loggedin", false));
        // The owner fields staged when the OTP arrived are saved together with loggedin, and only
        // after the right code.
        assertEquals("1", userInfo.getString("res_id", ""));
        assertEquals("Ravi Kumar", userInfo.getString("user_name", ""));
        assertEquals("9876543210", userInfo.getString("user_mobile_no", ""));
    }

    @Test
    public void resendSendsPendingNumberAndTheNewOtpWorks() throws InterruptedException {
        askOtpFor("9876543210");
        // Idling 31 s runs the 30 s countdown to its finish, which enables Resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(login.resendOtp.isEnabled());
        // Clearing otpCode and the number field shows that Resend sends the pending number kept on
        // the activity and that a new otp arrives.
        login.otpCode = "";
        login.mobileNo.setText("");
        login.resendOtp.performClick();
        await(() -> !login.otpCode.isEmpty());
        enterOtp(login.otpCode);
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheApp() {
        // Back must finish the screen and kill the app's process.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
