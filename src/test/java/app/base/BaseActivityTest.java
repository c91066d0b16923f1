/*
 * Drives the BaseActivity and BaseFragment lifecycle under Robolectric with two minimal subclasses
 * that log each hook into calls. It asserts the order of those hooks, that intent extras and
 * fragment arguments reach getString, and that setOnClickListener routes clicks to onClick. It
 * also checks that a result returns to the callback passed with startActivityForResult.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrarex.xbsh.lxsh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Every screen and page is set up and answered through the base classes. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        /**
         * Records hook calls in order; the assertions compare the whole list, so an extra or
         * repeated call makes them fail.
         */
        final List<String> calls = new ArrayList<>();
        View clicked;

        @Override
        protected int getLayoutId() {
            return R.layout.base_status_hint;
        }

        @Override
        protected void initView() {
            // Logs true only if the layout from getLayoutId is already set when initView runs.
            calls.add("initView " + (findViewById(R.id.base_status_text) != null));
            // Makes this screen the retry view's click listener, so the test's performClick lands
            // in onClick.
            setOnClickListener(R.id.base_status_retry);
        }

        @Override
        protected void initData() {
            // Here getString reads the launch intent's extra of that key, which only the first
            // test supplies.
            calls.add("initData " + getString("name"));
        }

        @Override
        public void onClick(View view) {
            clicked = view;
        }
    }

    public static class Page extends BaseFragment<Screen> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.base_status_hint;
        }

        @Override
        protected void initView() {
            calls.add("initView " + (findViewById(R.id.base_status_text) != null));
        }

        @Override
        protected void initData() {
            // In a fragment, getString reads the arguments rather than an intent.
            calls.add("initData " + getString("tab"));
        }
    }

    @Test
    public void screenShowsItsLayoutThenFindsViewsThenLoadsAndGetsClicks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screen.class).putExtra("name", "Li");
        // setup() runs create, start and resume, so both hooks have run by the time get() returns.
        Screen screen = Robolectric.buildActivity(Screen.class, intent).setup().get();
        assertEquals(Arrays.asList("initView true", "initData Li"), screen.calls);
        screen.findViewById(R.id.base_status_retry).performClick();
        assertEquals(R.id.base_status_retry, screen.clicked.getId());
    }

    @Test
    public void pageIsSetUpOnceWhenFirstShown() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        Page page = new Page();
        Bundle arguments = new Bundle();
        arguments.putString("tab", "1");
        page.setArguments(arguments);
        // commitNow attaches the page at once, so it is in place before the following steps.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The screen pauses and resumes after the page is shown; the expected list of exactly two
        // entries shows the hooks did not run again.
        controller.pause().resume();
        assertEquals(Arrays.asList("initView true", "initData 1"), page.calls);
        // getAttachActivity must return the Screen that hosts the page.
        assertEquals(screen, page.getAttachActivity());
    }

    @Test
    public void resultGoesToTheCallbackOfItsRequest() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        int[] result = {0};
        Intent request = new Intent(screen, Screen.class);
        // The base keeps this callback for the started request; the array lets the lambda write
        // into a local of the test.
        screen.startActivityForResult(request, (resultCode, data) -> result[0] = resultCode);
        ShadowActivity shadow = shadowOf(screen);
        // Answers the recorded start with RESULT_OK, which the base must hand to the lambda as its
        // resultCode.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, result[0]);
    }
}
