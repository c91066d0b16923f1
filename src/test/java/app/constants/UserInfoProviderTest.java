/*
 * Initialises DataUtils over the test application. It then checks that currentUserInfo gives a
 * placeholder name while no user is stored, and the stored user's fields once JSON is written
 * under AppConstants.userBeanKey.
 */
package app.constants;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DataUtils;

/** The current user comes from the local store, with a placeholder when none is stored. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoProviderTest {

    @Before
    public void setUp() {
        DataUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void placeholderUntilAUserIsStored() {
        assertEquals("— — —", UserInfoProvider.currentUserInfo().getName());
        // Writes straight to the app_data preferences that DataUtils reads. commit finishes the
        // write before the next lookup, and the second lookup seeing the new user shows that
        // currentUserInfo does not keep the first result.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE).edit()
                .putString(AppConstants.userBeanKey, "{\"name\":\"Li\",\"mobile\":\"13800000000\"}").commit();
        assertEquals("Li", UserInfoProvider.currentUserInfo().getName());
        assertEquals("13800000000", UserInfoProvider.currentUserInfo().getMobile());
    }
}
