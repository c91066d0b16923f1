/*
 * Drives the template's dialog and status demo screens and checks what they report through toasts,
 * visible texts and view visibility. Each test launches one screen, taps views by their id names,
 * and reads results from Robolectric's toast, dialog and popup shadows. JUnit builds a new
 * instance per test, so every test gets its own AppDriver, and the @After method closes it even
 * when an assertion fails. Toast totals are always compared against a count taken after launch, so
 * toasts shown while the screen opens are not counted.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The template's demo screens: the dialog screen's listeners speak; the status screen's menu and retry. */
@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest {

    /**
     * One driver per test instance. Its screens live until close runs after the test.
     */
    private final AppDriver driver;

    public TemplateScreensTest() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void dialogAndPopupTellWhatHappensToThem() {
        driver.launch(DialogActivity.class, new Intent(driver.app(), DialogActivity.class));
        // the app's toasts share one Toast, so each message is read as the latest, and counted
        int toasts = ShadowToast.shownToastCount();
        driver.tap("btn_dialog_custom");
        assertTrue(driver.texts().contains("这是一个对话框"));
        assertEquals(toasts + 2, ShadowToast.shownToastCount()); // created, shown
        assertEquals("Dialog 显示了", ShadowToast.getTextOfLatestToast());
        // The key is sent to the dialog window's decor view, so it reaches the dialog's key
        // listener and not the activity's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The reported code is KeyEvent.KEYCODE_BACK's value, which the listener shows before
        // anything else handles the key.
        assertEquals("按键代码：4", ShadowToast.getTextOfLatestToast());
        // the key goes on: the dialog is cancelled, then gone
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        driver.settle();
        assertEquals(toasts + 6, ShadowToast.shownToastCount()); // key down, key up, cancelled, gone
        assertEquals("Dialog 销毁了", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The popup screen reports both its showing and its dismissal through the same single
        // toast.
        driver.tap("btn_dialog_popup");
        assertEquals("PopupWindow 显示了", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.texts().contains("这是一个弹窗"));
        PopupWindow popup = shadowOf(driver.app()).getLatestPopupWindow();
        // Keys are sent to the root of the popup's content, which is the popup's own window, with
        // both halves of the back key as with the dialog.
        View window = popup.getContentView().getRootView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        driver.settle();
        assertFalse(popup.isShowing());
        assertEquals("PopupWindow 销毁了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusMenuShowsErrorWhoseRetryLoadsThenEmpty() {
        StatusActivity activity = driver.launch(StatusActivity.class, new Intent(driver.app(), StatusActivity.class));
        // Before any menu choice, the list's first item is shown and the loading hint is hidden.
        assertTrue(driver.texts().contains("我是第1条目"));
        View status = activity.findViewById(R.id.hl_status_hint);
        assertFalse(status.isShown());

        driver.tap("btn_status_menu");
        driver.tap("btn_status_error");
        // Picking an option closes the menu dialog, and the error state then offers its retry
        // text.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(driver.texts().contains("重试"));
        // Retry swaps the error text for the loading hint.
        driver.tap("base_status_retry");
        assertTrue(status.isShown());
        assertFalse(driver.texts().contains("重试"));
        // The main looper runs 2.5 s of virtual time, during which the loading hint goes away
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(status.isShown());

        // The menu is opened again because it closed after the error choice.
        driver.tap("btn_status_menu");
        driver.tap("btn_status_empty");
        assertTrue(driver.texts().contains("暂无数据"));
    }

    @Test
    public void statusListHeadAndTailAnswerATap() {
        // A fresh launch, so the head and tail toasts are not mixed with the menu test's toasts.
        driver.launch(StatusActivity.class, new Intent(driver.app(), StatusActivity.class));
        driver.tap("tv_status_head");
        assertEquals("点击了头部", ShadowToast.getTextOfLatestToast());
        driver.tap("tv_status_tail");
        assertEquals("点击了尾部", ShadowToast.getTextOfLatestToast());
    }
}
