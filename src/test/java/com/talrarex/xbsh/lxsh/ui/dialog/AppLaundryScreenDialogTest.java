/*
 * Checks the laundry filter dialog's complete rule on a colour group and a size group, each with
 * two options. The dialog sits on a bare activity and is driven through its RecyclerViews: one row
 * per group holding a nested option list, then a price row. Complete reports to the listener only
 * when every group has a choice or none has. It passes the larger price first and the choices as
 * JSON keyed by group name.
 */
package com.talrarex.xbsh.lxsh.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsScreenApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The laundry filter: completes only when every group has a choice, larger price first. */
@RunWith(RobolectricTestRunner.class)
public class AppLaundryScreenDialogTest {

    /**
     * A plain activity built and set up once per test instance, used only to host the dialog.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a group with the given name, empty first two fields and one detail per option name,
     * in order.
     */
    private static GoodsScreenApi.Bean group(String name, String... options) {
        GoodsScreenApi.Bean bean = new GoodsScreenApi.Bean("", "", name);
        List<GoodsScreenApi.Bean.DetailBean> details = new ArrayList<>();
        for (String option : options) {
            GoodsScreenApi.Bean.DetailBean detail = new GoodsScreenApi.Bean.DetailBean();
            detail.setName(option);
            details.add(detail);
        }
        bean.setDetail(details);
        return bean;
    }

    /**
     * RecyclerView attaches children only on layout. The fixed 480 by 3000 size leaves room for
     * every row, so an index gives that row's child.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.getChildAt(index);
    }

    private static void tapOption(RecyclerView groups, int group, int option) {
        // Each group's row holds its own option list, and the tap goes to one child of it.
        RecyclerView options = row(groups, group).findViewById(R.id.recycler_child);
        ((ViewGroup) options).getChildAt(option).performClick();
    }

    /** The filter of a colour and a size group, whose completes are added to heard as "max|min|json". */
    private AppLaundryScreenDialog colourAndSize(List<String> heard) {
        List<GoodsScreenApi.Bean> groups = new ArrayList<>();
        groups.add(group("颜色", "红", "蓝"));
        groups.add(group("尺码", "S", "M"));
        AppLaundryScreenDialog dialog = new AppLaundryScreenDialog(activity, groups, "", "", "");
        dialog.setActionListener(new AppLaundryScreenDialog.ScreenActionListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onComplete(String maxPrice, String minPrice, String json) {
                heard.add(maxPrice + "|" + minPrice + "|" + json);
            }
        });
        return dialog;
    }

    @Test
    public void completeWaitsForEveryGroupAndPassesTheLargerPriceFirst() {
        List<String> heard = new ArrayList<>();
        AppLaundryScreenDialog dialog = colourAndSize(heard);
        RecyclerView list = dialog.recyclerView;
        tapOption(list, 0, 0);
        // One choice per group: tapping blue after red keeps only blue, as the JSON below shows.
        tapOption(list, 0, 1);
        ((EditText) row(list, 2).findViewById(R.id.et_min_price)).setText("50");
        ((EditText) row(list, 2).findViewById(R.id.et_max_price)).setText("10");
        dialog.completeButton.performClick();
        // The size group has no choice yet, so complete does not call the listener.
        assertEquals(List.of(), heard);

        tapOption(list, 1, 1);
        dialog.completeButton.performClick();
        // In the format "max|min|json", 50 is passed as the larger price and 10 as the smaller,
        // whatever fields they were typed into.
        assertEquals(List.of("50|10|{\"颜色\": \"蓝\", \"尺码\": \"M\"}"), heard);
    }

    /** A choice checked and unchecked again leaves no filter, so complete passes with none. */
    @Test
    public void aChoiceUncheckedAgainCompletesWithNoFilter() {
        List<String> heard = new ArrayList<>();
        AppLaundryScreenDialog dialog = colourAndSize(heard);
        tapOption(dialog.recyclerView, 0, 0);
        dialog.completeButton.performClick();
        assertEquals(List.of(), heard);

        // Tapping the same option a second time unchecks it, so no group has a choice.
        tapOption(dialog.recyclerView, 0, 0);
        dialog.completeButton.performClick();
        // With no choices and no prices, all three parts are empty, which gives "||".
        assertEquals(List.of("||"), heard);
    }
}
