/*
 * A test opens the feedback screen from the Mine tab, reached through
 * AddressManageActivityTest.openMine, and fills in a type, text, phone and two photos. It then
 * reads what the test server stored under that phone. A second test checks that submit becomes
 * enabled only once the type is also chosen, whatever the order of the steps.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivityTest.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Feedback of a chosen type with two photos picked from the device's pictures reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void feedbackWithATypeAndTwoPhotosIsSentAndTheFinishTipShows() throws Exception {
        AppDriver driver = AddressManageActivityTest.openMine();
        try {
            // The pictures must exist before the picker opens, so that it has two to offer.
            driver.pictures(2);

            driver.tapText("意见反馈");
            Activity feedback = driver.current();
            driver.tap("rel_type");
            driver.tapText("服务问题");
            driver.type("tv_context", "衬衫洗后有污渍");
            driver.type("et_phone", MOBILE);
            RecyclerView photos = feedback.findViewById(R.id.recycler);
            // Row 0 of the empty grid is the add cell, which opens the picker.
            driver.tapRow(photos, 0);
            driver.pick(0, 1);
            // Two photos plus the add cell make three.
            assertEquals(3, photos.getAdapter().getItemCount());
            driver.tap("tv_submit");

            assertTrue(driver.texts().contains("反馈成功"));
            // The server keeps the feedback sent under each phone, and exactly one entry must have
            // arrived.
            List<Map<String, Object>> sent = driver.server.feedback(MOBILE);
            assertEquals(1, sent.size());
            // The type is sent as the id the server gives it, not as the label that was tapped.
            assertEquals("96", sent.get(0).get("feedback"));
            assertEquals("衬衫洗后有污渍", sent.get(0).get("content"));
            assertEquals(MOBILE, sent.get(0).get("phone"));
            // Only the two photos are uploaded, not the add cell.
            assertEquals(2, ((List<?>) sent.get(0).get("image")).size());
        } finally {
            driver.close();
        }
    }

    /** With the text and phone typed first, choosing the type last enables submit at once. */
    @Test
    public void choosingTheTypeLastEnablesSubmit() throws Exception {
        AppDriver driver = AddressManageActivityTest.openMine();
        try {
            driver.tapText("意见反馈");
            driver.type("tv_context", "衬衫洗后有污渍");
            driver.type("et_phone", MOBILE);
            // Text and phone alone leave submit disabled.
            assertFalse(driver.view("tv_submit").isEnabled());
            driver.tap("rel_type");
            driver.tapText("服务问题");
            assertTrue(driver.view("tv_submit").isEnabled());
        } finally {
            driver.close();
        }
    }
}
