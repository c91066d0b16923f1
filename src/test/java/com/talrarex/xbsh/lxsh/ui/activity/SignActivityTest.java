/*
 * Taps the sign-in button on the home screen of a logged-in user, then checks the web page it
 * loads and the list shown with it. The expected URL ends with the token that loggedIn returned,
 * which ties the page to that session.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's sign-in button opens the sign-in page for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Test
    public void theSignInPageOpensWithTheUsersToken() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            String token = driver.loggedIn("13900000021", "pw123456");
            driver.home();
            driver.tap("home_sign_iv");
            SignActivity sign = (SignActivity) driver.current();
            WebView page = sign.findViewById(R.id.wv_browser_view);
            assertEquals("https://www.shop.example/signIn/?token=" + token, shadowOf(page).getLastLoadedUrl());
            // Six rows are expected in the sign-in screen's list.
            assertEquals(6, sign.recyclerView.getAdapter().getItemCount());
        } finally {
            driver.close();
        }
    }
}
