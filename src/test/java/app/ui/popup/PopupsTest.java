/*
 * Builds two popups on a set-up activity, lays out their lists by hand and clicks rows, recording
 * each listener call as a string in heard. No window lays these lists out here, so row() measures
 * and lays out the RecyclerView itself before reading a child. The first test checks that the sort
 * list hands on an index and a label and then closes. The second checks, by the exact order of
 * heard, how the cart popup turns plus, minus and its clear control into listener calls.
 */
package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapter.ShopCarListAdapter;
import d.q.c.c_2;

/** The sort list hands on the order tapped and closes; the cart popup turns taps into cart changes. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    /**
     * Measures and lays out the list at a fixed 480 by 1600 pixels so that it creates its row
     * views. The index is a child index, which matches the adapter position only because the list
     * has not scrolled.
     */
    private View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(index);
    }

    @Test
    public void tappingASortOrderHandsItOnAndClosesTheList() {
        // The header is made the activity's content so the popup has a view in a shown window to
        // hang from.
        FrameLayout header = new FrameLayout(activity);
        activity.setContentView(header);
        CompositeSortPopup popup = new CompositeSortPopup(activity, 0);
        popup.setOnSortSelectListener((index, label) -> heard.add(index + label));
        new c_2.a_2(activity).H(false).z(header).o(popup).Q();
        assertTrue(popup.L());
        // The popup's first child is its list. The third row is tapped, and its index 2 and its
        // label reach the listener as "2" followed by the label.
        row((RecyclerView) popup.getChildAt(0), 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2价格从高到低"), heard);
        assertFalse(popup.L());
    }

    @Test
    public void cartPlusAsksForOneMoreAndMinusOnTheLastPieceRemovesTheLine() {
        // Bean and CartListBean are inner classes, so each one is made through an outer instance.
        MeiYiShopCardApi.Bean cart = new MeiYiShopCardApi().new Bean();
        List<MeiYiShopCardApi.Bean.CartListBean> lines = new ArrayList<>();
        for (String pid : new String[] {"c1", "c2"}) {
            MeiYiShopCardApi.Bean.CartListBean line = cart.new CartListBean();
            line.setPid(pid);
            line.setQuantity(1);
            // This gives two lines, c1 and c2, each of quantity 1, with an empty promotion price.
            line.setPromotionPrice("");
            lines.add(line);
        }
        ShopCartPopup popup = new ShopCartPopup(activity, lines);
        popup.setCartChangeListener(new ShopCartPopup.CartChangeListener() {
            @Override
            public void onSelected(int position, String pid) {
            }

            @Override
            public void onIncrease(String pid, String quantity, int position, ShopCarListAdapter adapter) {
                heard.add("more " + pid + " " + quantity + " " + position);
            }

            @Override
            public void onDecrease(String pid, String quantity, int position, ShopCarListAdapter adapter) {
                heard.add("less " + pid);
            }

            @Override
            public void onEditCount(String pid, String quantity, int position, ShopCarListAdapter adapter) {
            }

            @Override
            public void onRemove(String pid, ShopCarListAdapter adapter, int position) {
                heard.add("remove " + pid + " " + position);
            }
        });
        RecyclerView list = (RecyclerView) popup.getChildAt(0);
        // Row 0 is not a cart line here: rows 1 and 2 hold c1 and c2, which the listener reports
        // at positions 0 and 1. Plus on c2 asks for its quantity plus one, so 1 becomes "2" at
        // position 1.
        row(list, 2).findViewById(R.id.lin_jia).performClick();
        // Minus on c1, whose quantity is 1, is expected to call onRemove with position 0 rather
        // than onDecrease.
        row(list, 1).findViewById(R.id.lin_jian).performClick();
        ((ViewGroup) row(list, 0)).getChildAt(0).performClick();
        // The third call comes from the first child of row 0: a removal of every pid, joined by a
        // comma, at position -1. It still names c1, so the popup is expected to keep c1 in its
        // list after asking for its removal.
        assertEquals(List.of("more c2 2 1", "remove c1 0", "remove c1,c2 -1"), heard);
    }
}
