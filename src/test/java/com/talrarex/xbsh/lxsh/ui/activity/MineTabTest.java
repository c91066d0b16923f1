/*
 * Drives a leader account with one unpaid and one paid order to the fourth home tab, then reads
 * the mine fragment's name, its count badges and the menu texts. It ends by tapping the
 * customer-service entry and confirming the dialog, then checks that a dial intent was started.
 * The driver is closed in finally, so a failed assertion still shuts the app down.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talrarex.xbsh.lxsh.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.home.MineLFragment;

/** The mine tab shows the user, the order counts as badges, and the leader's menu with the service call. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void theMineTabShowsTheOrderBadgesAndTheLeaderMenu() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            // The leader-centre entry is expected in the menu below, so the account is made a
            // leader before the tab is opened.
            driver.server.makeLeader("13900000001");
            steps.order();
            steps.paidOrder();
            driver.home().tab(3);
            MineLFragment mine = mine(driver);
            assertEquals("用户0001", mine.nameText.getText().toString());
            // One unpaid and one paid order give a count of 1 on the pay and ship badges; nothing
            // waits for service or refund, so those two badges show no text.
            assertEquals("1", badge(mine.waitPayBadge));
            assertEquals("1", badge(mine.waitShipBadge));
            assertNull(badge(mine.waitServiceBadge));
            assertNull(badge(mine.refundBadge));
            assertTrue(driver.texts().containsAll(Arrays.asList("储值卡兑换", "我的评价", "地址管理", "意见反馈",
                    "团长中心", "我的足迹", "联系客服")));

            driver.tapText("联系客服");
            driver.view("tv_message_confirm").performClick();
            // Robolectric records started activities instead of launching them, so the dial intent
            // is read back from the application's shadow.
            Intent dial = shadowOf(driver.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:024-88880000", dial.getDataString());
        } finally {
            driver.close();
        }
    }

    private static MineLFragment mine(AppDriver driver) {
        // Assumes the current activity is HomeActivity; a failed cast, or no mine fragment among
        // the attached fragments, ends the test.
        for (Fragment fragment : ((HomeActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineLFragment) {
                return (MineLFragment) fragment;
            }
        }
        throw new IllegalStateException("no mine tab");
    }

    /** What a count badge shows (null: hidden). */
    private static String badge(Object badge) throws ReflectiveOperationException {
        // getDeclaredField searches only the badge's own class, so the field must be declared
        // there and not inherited; setAccessible lets a private field be read.
        Field text = badge.getClass().getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(badge);
    }
}
