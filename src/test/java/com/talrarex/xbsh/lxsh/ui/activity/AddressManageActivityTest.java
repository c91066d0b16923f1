package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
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

import app.constants.AppConstants;
import app.util.DataUtils;

/** J14: a new user adds, lists, edits and deletes shipping addresses from Mine → 地址管理. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    static final String MOBILE = "13900000016";

    /** From the launcher through the guide to the home screen's Mine tab, as a logged-in user. */
    static AppDriver openMine() throws Exception {
        AppDriver driver = new AppDriver();
        DataUtils.putString(AppConstants.lifeTokenKey, driver.server.newUser(MOBILE, "pw123456"));
        driver.launch();
        driver.swipe("vp_guide_pager");
        driver.swipe("vp_guide_pager");
        driver.tap("btn_guide_complete");
        RecyclerView navigation = driver.current().findViewById(R.id.rv_home_navigation);
        navigation.getChildAt(3).performClick();
        driver.settle();
        return driver;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The editor's tip closes it with its result, which goes back to the list. */
    private static void returnToList(AppDriver driver, Activity list, Activity editor) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        driver.settle();
        assertTrue(editor.isFinishing());
        assertEquals(list, driver.current());
    }

    private static void addAddress(AppDriver driver, Activity list, String keyword, String consignee, String label,
                                   boolean asDefault) {
        driver.tap("tv_new_address");
        Activity editor = driver.current();
        driver.tap("lin_shdz");
        EditText search = editor.findViewById(R.id.edit_defalt);
        search.requestFocus();
        search.setText(keyword);
        driver.settle();
        RecyclerView results = editor.findViewById(R.id.poirecycler);
        results.getChildAt(0).performClick();
        driver.settle();
        type(editor, R.id.ed_address, "3号楼2单元");
        type(editor, R.id.ed_consignee, consignee);
        type(editor, R.id.ed_consignee_mobile, "13911112222");
        driver.tapText(label);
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
            shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            driver.tapText("地址管理");
            Activity list = driver.current();
            addAddress(driver, list, "中街", "张三", "家", true);
            addAddress(driver, list, "奥体", "李四", "公司", false);

            List<String> texts = driver.texts();
            assertEquals("张三 13911112222", texts.get(texts.indexOf("默认") - 2));
            assertTrue(texts.contains("家"));
            assertTrue(texts.contains("公司"));
            assertTrue(texts.contains("李四 13911112222"));
            assertEquals(1, count(texts, "默认"));

            // Edit the second: the row's pencil opens the editor filled with it.
            RecyclerView rows = list.findViewById(R.id.recycler_address);
            rows.getChildAt(1).findViewById(R.id.iv_update_address).performClick();
            driver.settle();
            Activity editor = driver.current();
            assertEquals("李四", ((EditText) editor.findViewById(R.id.ed_consignee)).getText().toString());
            type(editor, R.id.ed_consignee, "王五");
            driver.tap("tv_save");
            returnToList(driver, list, editor);
            assertTrue(driver.texts().contains("王五 13911112222"));

            // A long press asks first; 是 deletes it on the server and from the list.
            rows.getChildAt(1).performLongClick();
            driver.settle();
            driver.tapText("是");
            assertFalse(driver.texts().contains("王五 13911112222"));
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
            driver.tap("tv_new_address");
            Activity editor = driver.current();
            driver.tap("lin_shdz");
            EditText search = editor.findViewById(R.id.edit_defalt);
            search.requestFocus();
            search.setText("中街");
            driver.settle();
            ((RecyclerView) editor.findViewById(R.id.poirecycler)).getChildAt(0).performClick();
            driver.settle();
            type(editor, R.id.ed_address, "3号楼2单元");
            editor.findViewById(R.id.tv_save).performClick();
            View consignee = editor.findViewById(R.id.ed_consignee);
            assertNotNull(consignee.getAnimation());
            driver.settle();
            assertEquals(driver.app().getString(R.string.common_input_ed_consignee), ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
        } finally {
            driver.close();
        }
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }
}
