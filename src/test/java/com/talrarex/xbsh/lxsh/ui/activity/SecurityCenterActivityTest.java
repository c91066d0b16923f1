/*
 * Opens the security centre from the mine tab's settings for a freshly logged-in user, then
 * changes the password, changes the bound phone, or requests and withdraws the account's
 * cancellation. Each credential change is proven by logging out and in again. relogin backs out to
 * the settings, logs out and logs in from the mine tab with the new credentials. TIP, from the
 * login tests, is the wait after each commit before the next tap. Each test uses a different phone
 * number.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.LoginActivityTest.TIP;
import static com.talrarex.xbsh.lxsh.ui.activity.LoginActivityTest.login;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.AppUrls;
import app.util.DataUtils;

/** The security centre of a logged-in user, reached from the mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterActivityTest {

    @Test
    public void aChangedPasswordLogsIn() throws Exception {
        AppDriver driver = securityCenter("13912340002", "old12345");
        try {
            driver.tap("rel_update_password");
            // The first field takes the current password and the second the new one.
            driver.type("et_password_reset_password1", "old12345");
            driver.type("et_password_reset_password2", "new12345");
            driver.tap("btn_password_reset_commit");
            driver.idleFor(TIP);
            relogin(driver, "13912340002", "new12345");
            // The login with the new password must leave the user logged in.
            assertTrue(DataUtils.isLogin());
        } finally {
            driver.close();
        }
    }

    @Test
    public void theBoundPhoneChangesInTwoSteps() throws Exception {
        AppDriver driver = securityCenter("13912340003", "pass1234");
        try {
            driver.tap("rel_update_phone");
            driver.type("et_phone_reset_phone", "13912340003");
            driver.tap("cv_phone_reset_countdown");
            // The code for the old phone is read from the server by its oldPhone kind; the same
            // fields then take the new phone and its newPhone code.
            driver.type("et_phone_reset_code", driver.server.smsCode("13912340003", AppUrls.SmsCode.oldPhone));
            driver.tap("btn_phone_reset_commit");
            driver.type("et_phone_reset_phone", "13912349999");
            driver.tap("cv_phone_reset_countdown");
            driver.type("et_phone_reset_code", driver.server.smsCode("13912349999", AppUrls.SmsCode.newPhone));
            driver.tap("btn_phone_reset_commit");
            driver.idleFor(TIP);
            // The new phone logs in with the unchanged password.
            relogin(driver, "13912349999", "pass1234");
            assertTrue(DataUtils.isLogin());
        } finally {
            driver.close();
        }
    }

    @Test
    public void aCancellationIsRequestedAndWithdrawn() throws Exception {
        AppDriver driver = securityCenter("13912340004", "pass1234");
        try {
            driver.tap("rel_cancellation_phone");
            driver.tap("btn_cancellation_commit");
            driver.tap("tv_message_confirm");
            // The wait screen's day text must mention that the cancellation completes; on failure
            // the message shows that text.
            String wait = ((TextView) driver.current().findViewById(R.id.tv_date_day)).getText().toString();
            assertTrue(wait, driver.current() instanceof CancellationWaitActivity && wait.contains("注销完成"));

            // The same commit button on the wait screen withdraws the request once the dialog is
            // confirmed.
            driver.tap("btn_cancellation_commit");
            driver.tap("tv_message_confirm");
            driver.idleFor(TIP);
            driver.tap("rel_cancellation_phone");
            // With the request withdrawn, the entry opens the cancellation screen again instead of
            // the wait screen.
            assertTrue(driver.current() instanceof CancellationActivity);
        } finally {
            driver.close();
        }
    }

    /** A user logged in before the start, on the security centre (mine tab, settings). */
    static AppDriver securityCenter(String phone, String password) throws Exception {
        AppDriver driver = new AppDriver();
        driver.loggedIn(phone, password);
        driver.home().tab(3);
        driver.tap("iv_mine_setting");
        driver.tap("rel_security_center");
        return driver;
    }

    /** Back to the settings, log out, and log in again from the mine tab. */
    private static void relogin(AppDriver driver, String phone, String password) {
        driver.finish();
        // tv_tc logs out from the settings screen.
        driver.tap("tv_tc");
        driver.tab(3);
        login(driver, phone, password);
    }
}
