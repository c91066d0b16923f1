/*
 * Seeds two favourites and one footprint on the test server for the shared user, then walks the
 * collection screen: both favourites list, edit mode deletes one after confirmation, a remaining
 * row opens its goods page, and the footprint tab lists its own goods.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivityTest.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Favourites (one deleted in edit mode) and footprints, as the goods page recorded them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void favouritesListBothAndOneIsDeletedInEditModeFootprintsListTheirs() throws Exception {
        AppDriver driver = AddressManageActivityTest.openMine();
        try {
            driver.server.addFavourite(MOBILE, "10011");
            driver.server.addFavourite(MOBILE, "10021");
            driver.server.addFootprint(MOBILE, "10031");
            driver.tap("lin_mine__collection");
            List<String> texts = driver.texts();
            assertTrue(texts.contains("衬衫"));
            assertTrue(texts.contains("羽绒服"));

            driver.tapText("管理");
            RecyclerView rows = driver.current().findViewById(R.id.collection_recycler);
            // Checks the first row; the texts after the delete show it was the 羽绒服 one.
            rows.getChildAt(0).findViewById(R.id.checkbox_child).performClick();
            driver.tap("tv_delete");
            // The delete waits for the confirm dialog's button, found by its string resource.
            driver.tapText(driver.app().getString(R.string.common_confirm));
            texts = driver.texts();
            assertFalse(texts.contains("羽绒服"));
            assertTrue(texts.contains("衬衫"));
            // One favourite row is left in the adapter.
            assertEquals(1, rows.getAdapter().getItemCount());

            // A favourite row opens its goods page.
            driver.tapText("衬衫");
            assertTrue(driver.current() instanceof BrowserShopActivity);
            driver.finish();
            driver.finish();
            driver.tapText("我的足迹");
            assertTrue(driver.current() instanceof CollectionActivity);
            texts = driver.texts();
            assertTrue(texts.contains("我的足迹"));
            assertTrue(texts.contains("运动鞋"));
            // 衬衫 must be missing here even though its page was just opened above.
            assertFalse(texts.contains("衬衫"));
        } finally {
            driver.close();
        }
    }
}
