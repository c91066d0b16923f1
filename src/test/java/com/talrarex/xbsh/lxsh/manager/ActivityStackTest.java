/*
 * Drives the app's activity registry and form watcher under Robolectric. The first test opens
 * three activities through Robolectric, which relies on the registry having recorded them. It then
 * asks the registry to finish every activity but one class. The second test wires two fields and a
 * button into InputWatcher and checks that the button's enabled state follows the fields' text as
 * it changes.
 */
package com.talrarex.xbsh.lxsh.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.talrarex.xbsh.lxsh.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Going back home finishes the screens above it; a form's button waits for every field. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * Empty activity types, so finishAllActivities can tell the kept class from the rest by type
     * alone.
     */
    public static class Home extends Activity {
    }

    public static class Other extends Activity {
    }

    @Test
    public void finishingAllButHomeLeavesHomeOpen() throws Exception {
        // Created before the activities and closed in finally, so the driver is torn down even
        // when an assertion fails.
        AppDriver driver = new AppDriver();
        try {
            Activity home = Robolectric.buildActivity(Home.class).setup().get();
            Activity first = Robolectric.buildActivity(Other.class).setup().get();
            Activity second = Robolectric.buildActivity(Other.class).setup().get();
            // Both Other instances finish and Home stays, so the match is by class and not by
            // place on the stack.
            ActivityStack.getInstance().finishAllActivities(Home.class);
            assertTrue(first.isFinishing());
            assertTrue(second.isFinishing());
            assertFalse(home.isFinishing());
        } finally {
            driver.close();
        }
    }

    @Test
    public void buttonIsEnabledOnlyWhileEveryFieldHoldsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText phone = new EditText(activity);
        EditText code = new EditText(activity);
        Button commit = new Button(activity);
        InputWatcher.with(activity).add(phone).add(code).addButton(commit).build();
        // Checked right after build, so the rule must apply at once and not only on the first
        // edit.
        assertFalse(commit.isEnabled());
        phone.setText("13800000000");
        assertFalse(commit.isEnabled());
        code.setText("1234");
        assertTrue(commit.isEnabled());
        // Clearing one field disables the button again, so the check reruns on every change.
        phone.setText("");
        assertFalse(commit.isEnabled());
    }
}
