/*
 * Builds a BaseActivity that also implements StatusHost and walks its status layer through
 * loading, network failure, the empty hint and back to content. Each step asserts visibility or
 * the hint text, and the failure step checks that the retry button calls the listener given to
 * showNetworkError.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.BaseActivity;

/** A screen's status layer: loading, a failure with retry, an empty hint, then the content. */
@RunWith(RobolectricTestRunner.class)
public class StatusHostTest {

    /**
     * Adds a StatusLayout made in code as the last child of the content frame, so it draws over
     * base_status_loading.
     */
    public static class Screen extends BaseActivity implements StatusHost {
        StatusLayout statusLayout;

        @Override
        protected int getLayoutId() {
            return R.layout.base_status_loading;
        }

        @Override
        protected void initView() {
            statusLayout = new StatusLayout(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(statusLayout);
        }

        @Override
        protected void initData() {
        }

        @Override
        public StatusLayout getStatusLayout() {
            return statusLayout;
        }
    }

    @Test
    public void loadingThenFailureRetriesThenEmptyHintThenContent() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        StatusLayout layout = screen.getStatusLayout();
        // A new StatusLayout starts hidden.
        assertFalse(layout.isShow());
        screen.showLoading();
        assertTrue(layout.isShow());

        // With no active network, showNetworkError is expected to show the network-error text.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int[] retries = {0};
        screen.showNetworkError(statusLayout -> retries[0]++);
        // The same hint view is read after each call, so the layout reuses one TextView across
        // states.
        TextView hint = layout.findViewById(R.id.base_status_text);
        assertEquals(screen.getString(R.string.base_status_network_error), hint.getText().toString());
        // Each click on retry calls the listener given to showNetworkError once.
        layout.findViewById(R.id.base_status_retry).performClick();
        assertEquals(1, retries[0]);

        // The test expects showToast with this id to set the hint text to the empty message.
        screen.showToast(R.string.base_status_empty);
        assertEquals(screen.getString(R.string.base_status_empty), hint.getText().toString());
        // hideLoading hides the whole layer, whichever state it was showing.
        screen.hideLoading();
        assertFalse(layout.isShow());
    }
}
