/*
 * Walks the app's first starts within one driver. The consent screen comes first, then a new
 * launch goes through the guide to home, where the banners and tab switching are checked, and
 * finally a third launch follows. The steps depend on one another, because the later starts must
 * act differently after consent was declined and then given, so they form a single test.
 * firstPager searches the banner's view tree for the pager whose adapter count is the number of
 * banners.
 */
package com.talrarex.xbsh.lxsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrarex.xbsh.lxsh.ui.activity.BrowserActivity;
import com.talrarex.xbsh.lxsh.ui.activity.GuideActivity;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.home.HomeFragment;
import app.home.MessageFragment;
import app.home.MineLFragment;
import app.home.ShopCarFragment;

/** The start: the launcher's privacy consent and guide lead to home, which shows the server's banners and goods. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theConsentThenTheGuideLeadToHomeWhoseTabsSwitch() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            // The first start asks for consent: its link opens the agreement, 不同意 ends the app.
            Activity first = driver.launch();
            // The consent text's first ClickableSpan is the link; it is called directly because a
            // span has no view of its own to tap.
            TextView consent = (TextView) driver.view("tv_context");
            ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class)[0].onClick(consent);
            driver.settle();
            assertTrue(driver.current() instanceof BrowserActivity);
            driver.finish();
            // tv_left declines, and the first screen must then be destroyed, not merely finishing.
            driver.tap("tv_left");
            assertTrue(first.isDestroyed());

            // A new start: 同意 leads on to the guide and home.
            assertTrue(driver.launch() instanceof GuideActivity);
            // tv_right accepts, and two swipes move the guide pager on twice before the complete
            // button is tapped.
            driver.tap("tv_right");
            driver.swipe("vp_guide_pager");
            driver.swipe("vp_guide_pager");
            driver.tap("btn_guide_complete");
            HomeActivity home = (HomeActivity) driver.current();

            // The catalogue holds two home banners (type 1) and the laundry's recommended goods.
            View banner = home.findViewById(R.id.xbanner);
            // Counts the pages of the pager found inside the xbanner view.
            assertEquals(2, firstPager(banner).getAdapter().getCount());
            List<String> texts = driver.texts();
            assertTrue(texts.toString(), texts.contains("衬衫") && texts.contains("￥10.00"));

            Class<?>[] tabs = {HomeFragment.class, ShopCarFragment.class, MessageFragment.class, MineLFragment.class};
            // Tabs are visited from last to first, so every switch changes the shown fragment and
            // the loop ends on home. After each switch, a tab fragment must be hidden exactly when
            // its class is not the chosen tab's; other fragments are ignored, and the message
            // names the failing class.
            for (int i = tabs.length - 1; i >= 0; i--) {
                driver.tab(i);
                for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                    if (!Arrays.asList(tabs).contains(fragment.getClass())) {
                        continue;
                    }
                    assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() != tabs[i], fragment.isHidden());
                }
            }
            // Home must still be open after all the switches.
            assertFalse(home.isFinishing());

            // A later start no longer asks.
            driver.launch();
            assertFalse(driver.texts().contains("不同意"));
        } finally {
            driver.close();
        }
    }

    /**
     * Depth-first search in child order that returns the view itself if it is a ViewPager,
     * otherwise the first pager among its descendants, or null when the tree holds none.
     */
    private static ViewPager firstPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = firstPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
