/*
 * Two Robolectric tests run on a fresh Activity. The first builds an f_2 through f_2.b_2 with a
 * TextView as content, hands k a lambda that stores its argument, calls show and then dismiss, and
 * checks that the lambda received that same f_2. The second fills a BaseListAdapter subclass with
 * two strings and lays out a RecyclerView at a fixed size so that rows exist. It then checks the
 * second row's text and the position its click reports.
 */
package d.n.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.BaseListAdapter;

/** A dialog tells its dismiss listeners; a list binds its rows and reports which row was tapped. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBaseTest {

    /**
     * Gives one row per string. The platform layout simple_list_item_1 has a TextView as its root,
     * and the cast made when binding depends on that.
     */
    static class Names extends BaseListAdapter<String> {
        Names(Activity activity) {
            super(activity);
        }

        @Override
        public e_3 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new e_3(android.R.layout.simple_list_item_1) {
                @Override
                public void c(int position) {
                    ((TextView) a()).setText(getItem(position));
                }
            };
        }
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void dismissingTheDialogTellsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda store a value, since a captured local must stay
        // effectively final.
        f_2[] dismissed = {null};
        f_2.b_2 builder = new f_2.b_2(activity).setContentView(new TextView(activity));
        f_2 dialog = builder.k(d -> dismissed[0] = d).show();
        dialog.dismiss();
        // The assertion comes only after queued main-looper work runs, so it holds whether the
        // listener is called directly or through a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, dismissed[0]);
    }

    @Test
    public void listBindsItsRowsAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        Names names = new Names(activity);
        names.addItem("tea");
        names.addItem("milk");
        // The value stays -1 if no click is ever reported.
        int[] tapped = {-1};
        names.setOnItemClickListener((recyclerView, itemView, position) -> tapped[0] = position);
        list.setAdapter(names);
        // RecyclerView creates child views only during layout. An exact 480 by 800 size gives both
        // rows room, so getChildAt(1) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View second = list.getChildAt(1);
        assertEquals("milk", ((TextView) second).getText().toString());
        // The click is reported with adapter position 1, the index at which milk was added.
        second.performClick();
        assertEquals(1, tapped[0]);
    }
}
