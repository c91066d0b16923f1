/*
 * Each dialog is driven on a freshly set-up Robolectric activity: the test presses a confirm view
 * or list item, drains the main looper so any posted dismissal runs, then checks both that the
 * dialog closed and what reached the listener. Every callback appends a string to the shared
 * `heard` list, so one equality assertion covers which callback fired, with what values, and how
 * many times. The tip test steps the looper's fake clock on either side of the tip's duration. The
 * comment tests go through the fragment manager, including a screen recreation.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.client.main.core.ui.dialog.AddressPickDialog;
import app.client.main.core.ui.dialog.CommentDialog;
import app.client.main.core.ui.dialog.DatePickDialog;
import d.n.b.f_2;

/** The dialogs close and hand on what was chosen: the button, the date, the place; a tip closes itself. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity and an empty
     * `heard` list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    /**
     * Runs the tasks already queued on the main looper without moving its clock, so dismissals
     * posted by a click happen before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmClosesTheDialogAndCallsOnConfirm() {
        MessageDialog.ConfirmDialogBuilder builder = new MessageDialog.ConfirmDialogBuilder(activity)
                .setTitle("提示").setMessage("确认要收货吗").setListener(new MessageDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(f_2 dialog) {
                        heard.add("confirm");
                    }

                    @Override
                    public void onCancel(f_2 dialog) {
                        heard.add("cancel");
                    }
                });
        f_2 dialog = builder.show();
        dialog.findViewById(R.id.tv_message_confirm).performClick();
        idle();
        // Checked after `idle()`, so a dismissal that was only posted still counts.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm"), heard);
    }

    @Test
    public void tipClosesItselfAfterItsDurationAndTellsItsDismissListener() {
        f_2 dialog = new TipsDialog.Builder(activity).setIcon(R.drawable.tips_finish_ic).setMessage("删除成功")
                .setDuration(1000).k(d -> heard.add("dismissed")).show();
        // 900 ms is short of the 1000 ms duration, so the tip must still show; the next 200 ms
        // brings the clock to 1100 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismissed"), heard);
    }

    @Test
    public void datePickHandsOnTheMonthCountedFromOne() {
        f_2 dialog = new DatePickDialog.Builder(activity).setListener(new DatePickDialog.Listener() {
            @Override
            public void onDateSet(f_2 d, int year, int month, int day) {
                heard.add(year + "-" + month + "-" + day);
            }

            @Override
            public void onCancel(f_2 d) {
                heard.add("cancel");
            }
        }).show();
        ((DatePicker) dialog.findViewById(R.id.dp_date)).updateDate(1990, 2, 7);
        dialog.findViewById(R.id.tv_date_confirm).performClick();
        // `DatePicker` months start at zero, so `updateDate(1990, 2, 7)` selects March, and the
        // listener must hand on 3, not 2.
        assertEquals(List.of("1990-3-7"), heard);
    }

    @Test
    public void addressPickOpensOnTheGivenCityAndHandsOnTheDistrictPicked() {
        f_2[] closed = {null};
        f_2 dialog = new AddressPickDialog.Builder(activity).setProvince("辽宁省").setCity("沈阳市")
                .setListener((d, province, city, district) -> {
                    closed[0] = d;
                    heard.add(province + city + district);
                }).show();
        ListView list = dialog.findViewById(R.id.lv_address);
        assertEquals("和平区", list.getAdapter().getItem(0));
        // Position 1 is the second district of Shenyang, after 和平区 at position 0; the listener
        // gets province, city and district, which are joined here into 辽宁省沈阳市沈河区.
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals(List.of("辽宁省沈阳市沈河区"), heard);
        // The listener must receive the very dialog instance that was shown.
        assertSame(dialog, closed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commentBoxSendsTheTextTypedAndCloses() {
        CommentDialog dialog = new CommentDialog("输入你的评论内容", heard::add);
        dialog.show(activity.getFragmentManager(), "comment");
        // Forces the commit queued by `show`, so `getDialog()` returns a dialog rather than null
        // on the next line.
        activity.getFragmentManager().executePendingTransactions();
        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("很好");
        dialog.getDialog().findViewById(R.id.tv_comment_submit).performClick();
        idle();
        assertEquals(List.of("很好"), heard);
        // A null lookup shows that `dismiss()` removed the fragment, not just hid its window.
        assertNull(activity.getFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void commentBoxOpenWhenTheScreenIsRecreatedCloses() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        new CommentDialog("输入你的评论内容", heard::add).show(screen.get().getFragmentManager(), "comment");
        screen.get().getFragmentManager().executePendingTransactions();
        // Recreation rebuilds the fragment through the no-argument constructor, which leaves it
        // with no listener, so its `onCreate` dismisses it and the tag lookup finds nothing.
        screen.recreate();
        idle();
        assertNull(screen.get().getFragmentManager().findFragmentByTag("comment"));
    }
}
