/*
 * Reads and writes the local store only through DataUtils. It checks that isLogin follows the
 * token key, and that clearLoginInfo removes the token and the stored user but keeps the privacy
 * consent.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrarex.xbsh.lxsh.http.api.UserInfoApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.AppConstants;

/** The login state lives in the local store: a token means logged in; logging out forgets the user. */
@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    @Test
    public void loginFollowsTheTokenAndLogoutForgetsTheUser() {
        // Robolectric starts each test with empty stores, so no token is stored yet.
        assertFalse(DataUtils.isLogin());
        DataUtils.putString(AppConstants.lifeTokenKey, "token-1");
        DataUtils.putString(AppConstants.privacyKey, "1");
        DataUtils.put(AppConstants.userBeanKey, new UserInfoApi.Bean("Li", "男", "2000-01-01", "", "", "1", "", "0", "0"));
        assertTrue(DataUtils.isLogin());
        assertEquals("Li", DataUtils.getObject(AppConstants.userBeanKey, UserInfoApi.Bean.class).getName());

        DataUtils.clearLoginInfo();
        assertFalse(DataUtils.isLogin());
        // After clearing, the token reads back as an empty string, not null, while the stored user
        // object reads back as null.
        assertEquals("", DataUtils.getString(AppConstants.lifeTokenKey));
        assertNull(DataUtils.getObject(AppConstants.userBeanKey, UserInfoApi.Bean.class));
        // The privacy consent flag is not login data and survives the logout.
        assertEquals("1", DataUtils.getString(AppConstants.privacyKey));
    }
}
