/*
 * Runs whole account flows through `AppDriver`, which taps and types into views by their id names
 * on whichever screen is current. SMS codes are read back from `driver.server`, and accounts are
 * seeded there as well. Each test closes the driver in `finally`, even when an assertion fails.
 * The `name` and `login` helpers read the mine tab's display name and fill in the login form,
 * waiting out the result tip so that later steps see the settled screen.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.talrarex.xbsh.lxsh.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.constants.AppUrls;
import app.home.MineLFragment;
import app.util.DataUtils;

/** Register, log in and out, and reset a forgotten password, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Long enough for the tip shown to close itself. */
    static final Duration TIP = Duration.ofSeconds(3);

    @Test
    public void aNewUserRegistersLogsOutAndLogsInAgainFromTheMineTab() throws Exception {
        AppDriver driver = new AppDriver().home();
        try {
            driver.tab(3);
            driver.tap("lin_head_users");
            driver.tap("tv_login_register");
            driver.type("et_register_phone", "13912345678");
            driver.tap("cv_register_countdown");
            // Read only after tapping the countdown, as the code the server holds for this phone
            // and the register code type.
            driver.type("et_register_code", driver.server.smsCode("13912345678", AppUrls.CodeTypes.register));
            driver.type("et_register_password", "pass1234");
            driver.tap("btn_register_commit");
            // Waits for the success tip to close before reading the name.
            driver.idleFor(TIP);
            // The default name is 用户 plus the phone's last four digits: 13912345678 gives 用户5678.
            assertEquals("用户5678", name(driver));

            // Captured before settings opens, so that after logging out the test can check this
            // screen was not finished.
            Activity home = driver.current();
            driver.tap("iv_mine_setting");
            driver.tap("tv_tc");
            // logging out ends the other screens, not the home screen brought forward
            assertFalse(home.isFinishing());
            driver.tab(3);
            // The mine tab shows 未登录 once nobody is logged in.
            assertEquals("未登录", name(driver));
            assertFalse(DataUtils.isLogin());

            login(driver, "13912345678", "pass1234");
            assertEquals("用户5678", name(driver));
        } finally {
            driver.close();
        }
    }

    /** A reply that is not a success (wrong password) fails the request: nobody is logged in. */
    @Test
    public void aWrongPasswordLogsNobodyIn() throws Exception {
        AppDriver driver = new AppDriver().home();
        try {
            // Seeds the account with another password, so only the password typed is wrong.
            driver.server.newUser("13912345679", "right123");
            driver.tab(3);
            login(driver, "13912345679", "wrong123");
            assertFalse(DataUtils.isLogin());
            // A failed login leaves the user on the login screen.
            assertTrue(driver.current() instanceof LoginActivity);
        } finally {
            driver.close();
        }
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() throws Exception {
        AppDriver driver = new AppDriver().home();
        try {
            driver.server.newUser("13912340001", "old12345");
            driver.tab(3);
            driver.tap("lin_head_users");
            driver.tap("tv_login_forget");
            // Seven digits is not a full phone number, so the countdown refuses and shows the
            // 手机号输入不正确 toast.
            driver.type("et_password_forget_phone", "1391234");
            driver.tap("cv_password_forget_countdown");
            assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
            driver.type("et_password_forget_phone", "13912340001");
            driver.tap("cv_password_forget_countdown");
            driver.type("et_password_forget_code", driver.server.smsCode("13912340001", AppUrls.CodeTypes.forgetPassword));
            driver.tap("btn_password_forget_commit");

            driver.type("et_password_reset_password1", "new11111");
            // Mismatched entries must be rejected with a toast before any request; the second
            // field is then retyped to match.
            driver.type("et_password_reset_password2", "new22222");
            driver.tap("btn_password_reset_commit");
            assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
            driver.type("et_password_reset_password2", "new11111");
            driver.tap("btn_password_reset_commit");
            driver.idleFor(TIP);

            login(driver, "13912340001", "new11111");
            assertTrue(DataUtils.isLogin());
        } finally {
            driver.close();
        }
    }

    /** The name the mine tab shows. */
    static String name(AppDriver driver) {
        // Casting `current()` assumes the home screen is in front; the loop returns the first mine
        // fragment found and otherwise throws.
        for (Fragment fragment : ((HomeActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineLFragment) {
                return ((MineLFragment) fragment).nameText.getText().toString();
            }
        }
        throw new IllegalStateException("no mine tab");
    }

    /** Logs in from the logged-out mine tab (or the login screen itself). */
    static void login(AppDriver driver, String phone, String password) {
        // Tapping the head view is skipped when the login screen is already showing, so the helper
        // works from either place.
        if (!(driver.current() instanceof LoginActivity)) {
            driver.tap("lin_head_users");
        }
        driver.type("et_login_phone", phone);
        driver.type("et_login_password", password);
        driver.tap("btn_login_commit");
        // Waits out the login result tip, so callers can check the screen and the login state
        // straight away.
        driver.idleFor(TIP);
    }
}
