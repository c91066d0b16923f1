package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.constants.AppUrls;
import app.util.DataUtils;

/** J1: an account registered from the login screen (SMS code, then register) is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void anAccountRegisteredFromTheLoginScreenIsLoggedInAndTheScreenCloses() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            LoginActivity login = driver.launch(LoginActivity.class,
                    new Intent(driver.app(), LoginActivity.class).putExtra("loginType", "1"));
            driver.tap("tv_login_register");
            Activity register = driver.current();
            type(register, R.id.et_register_phone, "13912345678");
            driver.tap("cv_register_countdown");
            type(register, R.id.et_register_code, driver.server.smsCode("13912345678", AppUrls.CodeTypes.register));
            type(register, R.id.et_register_password, "pass1234");
            driver.tap("btn_register_commit");
            assertTrue(register.isFinishing());

            // The register screen's result goes back to the login screen, which logs in with it.
            Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
            shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
            driver.settle();
            assertTrue(DataUtils.isLogin());

            // The login tip closes itself, and the login screen with it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(login.isFinishing());
        } finally {
            driver.close();
        }
    }

    /** A reply that is not a success (wrong password) fails the request: nobody is logged in. */
    @Test
    public void aWrongPasswordLogsNobodyIn() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.server.newUser("13912345679", "right123");
            LoginActivity login = driver.launch(LoginActivity.class, new Intent(driver.app(), LoginActivity.class));
            type(login, R.id.et_login_phone, "13912345679");
            type(login, R.id.et_login_password, "wrong123");
            driver.tap("btn_login_commit");
            assertFalse(DataUtils.isLogin());
            assertFalse(login.isFinishing());
        } finally {
            driver.close();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
