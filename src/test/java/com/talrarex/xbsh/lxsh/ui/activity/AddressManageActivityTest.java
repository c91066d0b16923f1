/*
 * Walks the address book end to end through the real screens. AppDriver launches the app, logs in,
 * taps views by id name or text and runs the main looper. The helpers build an address step by
 * step: open the editor, pick the first map-search result, fill the fields, choose a label, and
 * optionally make it the default. They then save and confirm that the editor finished and the list
 * is back on top. openMine and MOBILE are shared with the coupon and collection tests.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** A new user adds, lists, edits and deletes shipping addresses from Mine → 地址管理. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    /**
     * The account every openMine caller uses; other test classes import it to seed server data for
     * the same user.
     */
    static final String MOBILE = "13900000016";

    /** From the launcher through the guide to the home screen's Mine tab, as a logged-in user. */
    static AppDriver openMine() throws Exception {
        AppDriver driver = new AppDriver();
        driver.loggedIn(MOBILE, "pw123456");
        // Index 3 is the Mine tab.
        driver.home().tab(3);
        return driver;
    }

    /** The editor's tip closes it with its result, which goes back to the list. */
    private static void returnToList(AppDriver driver, Activity list, Activity editor) {
        // Three seconds covers the tip's own close delay; checking earlier would still find the
        // editor open.
        driver.idleFor(Duration.ofSeconds(3));
        assertTrue(editor.isFinishing());
        assertEquals(list, driver.current());
    }

    /** A new address's editor, with the first place the map search finds for the keyword and a house number. */
    private static Activity newAddress(AppDriver driver, String keyword) {
        driver.tap("tv_new_address");
        Activity editor = driver.current();
        driver.tap("lin_shdz");
        // The box gets focus and the keyword before settle so the query runs and fills
        // poirecycler; row 0 is then the first result.
        EditText search = editor.findViewById(R.id.edit_defalt);
        search.requestFocus();
        search.setText(keyword);
        driver.settle();
        driver.tapRow(editor.findViewById(R.id.poirecycler), 0);
        driver.type("ed_address", "3号楼2单元");
        return editor;
    }

    private static void addAddress(AppDriver driver, Activity list, String keyword, String consignee, String label,
                                   boolean asDefault) {
        Activity editor = newAddress(driver, keyword);
        driver.type("ed_consignee", consignee);
        driver.type("ed_consignee_mobile", "13911112222");
        driver.tapText(label);
        // Only the first address added turns the switch on, so exactly one row should carry the
        // default tag.
        if (asDefault) {
            driver.tap("sb_find_switch");
        }
        driver.tap("tv_save");
        returnToList(driver, list, editor);
    }

    @Test
    public void addressesAreAddedListedEditedAndDeleted() throws Exception {
        AppDriver driver = openMine();
        try {
            // Granted up front so the location permission check does not stop the flow at the
            // editor.
            shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            driver.tapText("地址管理");
            Activity list = driver.current();
            addAddress(driver, list, "中街", "张三", "家", true);
            addAddress(driver, list, "奥体", "李四", "公司", false);

            List<String> texts = driver.texts();
            // The default tag comes two texts after its row's name-and-phone line, so the entry
            // two before it identifies the default address.
            assertEquals("张三 13911112222", texts.get(texts.indexOf("默认") - 2));
            assertTrue(texts.contains("家"));
            assertTrue(texts.contains("公司"));
            assertTrue(texts.contains("李四 13911112222"));
            // Counts exact matches, so a second default would show up as 2.
            assertEquals(1, count(texts, "默认"));

            // Edit the second: the row's pencil opens the editor filled with it.
            RecyclerView rows = list.findViewById(R.id.recycler_address);
            // Child 1 is the second row as laid out.
            rows.getChildAt(1).findViewById(R.id.iv_update_address).performClick();
            driver.settle();
            Activity editor = driver.current();
            assertEquals("李四", ((EditText) editor.findViewById(R.id.ed_consignee)).getText().toString());
            driver.type("ed_consignee", "王五");
            driver.tap("tv_save");
            returnToList(driver, list, editor);
            assertTrue(driver.texts().contains("王五 13911112222"));

            // A long press asks first; 是 deletes it on the server and from the list.
            rows.getChildAt(1).performLongClick();
            driver.settle();
            driver.tapText("是");
            assertFalse(driver.texts().contains("王五 13911112222"));
            // One address is left after the delete.
            assertEquals(1, rows.getAdapter().getItemCount());
        } finally {
            driver.close();
        }
    }

    @Test
    public void savingWithoutAConsigneeShakesTheFieldAndSaysSo() throws Exception {
        AppDriver driver = openMine();
        try {
            shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            driver.tapText("地址管理");
            Activity editor = newAddress(driver, "中街");
            // Clicked on the view itself so the shake can be read before settle runs the looper;
            // the toast is checked after settle.
            editor.findViewById(R.id.tv_save).performClick();
            View consignee = editor.findViewById(R.id.ed_consignee);
            assertNotNull(consignee.getAnimation());
            driver.settle();
            assertEquals(driver.app().getString(R.string.common_input_ed_consignee), ShadowToast.getTextOfLatestToast());
            // Failed validation leaves the editor open.
            assertFalse(editor.isFinishing());
        } finally {
            driver.close();
        }
    }

    /**
     * Exact matches only, so a text that merely contains the word is not counted.
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }
}
