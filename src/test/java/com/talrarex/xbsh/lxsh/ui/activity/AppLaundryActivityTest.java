/*
 * Runs the laundry shop screen against the test server's catalogue, with a fresh AppDriver opened
 * on the home screen before each test and closed after it. The long test checks that the category
 * tabs, the sort popup, the spec filter and the search box each change the goods list, read back
 * through names(). It also checks that search keeps a history and that the mode button switches to
 * a grid. The other two tests cover add to cart: when logged in, the chosen spec sets the price
 * and the quantity reaches the cart badge; when logged out, the tap leads to login.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The laundry shop from the home tile: categories, sort, filter, search, add to the cart. */
@RunWith(RobolectricTestRunner.class)
public class AppLaundryActivityTest {

    /**
     * Set in openHome and released in close, so no test sees another's screens.
     */
    private AppDriver driver;

    @Before
    public void openHome() throws Exception {
        driver = new AppDriver().home();
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void categoriesSortFilterAndSearchChooseTheGoodsShown() {
        driver.tap("rel_laundry_app");
        AppLaundryActivity shop = (AppLaundryActivity) driver.current();
        // The first category's goods in the server's default order.
        assertEquals(List.of("衬衫", "羽绒服"), names());

        driver.tapRow(shop.findViewById(R.id.recycler_top_change), 1);
        assertEquals(List.of("运动鞋"), names());
        // Back to the first category so the sort and filter below work on its two goods.
        driver.tapRow(shop.findViewById(R.id.recycler_top_change), 0);

        driver.tap("rel_composite");
        // The sort popup's first child is a RecyclerView; row 2 is the high-to-low price order,
        // which swaps the two goods.
        driver.tapRow((RecyclerView) shop.compositePopup.getChildAt(0), 2);
        assertEquals("价格从高到低", ((TextView) shop.findViewById(R.id.tv_composite)).getText().toString());
        assertEquals(List.of("羽绒服", "衬衫"), names());

        // The filter completes once every spec group has a choice; the price range then applies.
        driver.tap("rel_screen");
        View dialog = driver.popup();
        RecyclerView groups = dialog.findViewById(R.id.recycler_screen);
        driver.tapRow(groups.getChildAt(0).findViewById(R.id.recycler_child), 0);
        driver.tapRow(groups.getChildAt(1).findViewById(R.id.recycler_child), 0);
        ((EditText) groups.getChildAt(2).findViewById(R.id.et_min_price)).setText("20");
        ((EditText) groups.getChildAt(2).findViewById(R.id.et_max_price)).setText("50");
        dialog.findViewById(R.id.lin_complete).performClick();
        driver.settle();
        // Only one good fits the 20 to 50 price range.
        assertEquals(List.of("羽绒服"), names());
        // Reset clears the filter so the search starts from the full list.
        dialog.findViewById(R.id.lin_reset).performClick();
        driver.settle();

        driver.tap("seartch");
        shop.et_Search.setText("衬");
        // The search runs on the keyboard's search action, not on each text change.
        shop.et_Search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();
        assertEquals(List.of("衬衫"), names());
        // Opening search again shows the history list, whose position 1 holds the keyword just
        // searched.
        driver.tap("seartch");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView history = shop.findViewById(R.id.recycler_his);
        assertTrue(history.isShown());
        assertEquals("衬", ((TextView) history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        // The mode button swaps to a grid, whose rows show the second name view.
        driver.tap("rel_change_mode");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView goods = shop.findViewById(R.id.recycler_laundry);
        assertTrue(goods.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(goods.getChildAt(0).findViewById(R.id.tv_laundry_name_2).isShown());
    }

    @Test
    public void addingAChosenSpecRaisesTheCartBadge() {
        // Logged in first, so the add button opens the spec popup instead of the login screen.
        driver.loggedIn("13912340010", "pw123456");
        driver.tap("rel_laundry_app");
        AppLaundryActivity shop = (AppLaundryActivity) driver.current();
        driver.tap("iv_add_shop");
        View popup = driver.popup();
        RecyclerView specs = popup.findViewById(R.id.recycle_pop_pay);
        ViewGroup labels = specs.getChildAt(0).findViewById(R.id.labels);
        // The second label of the first spec group; the popup then shows its price of 15.00.
        labels.getChildAt(1).performClick();
        driver.settle();
        assertEquals("￥15.00", ((TextView) popup.findViewById(R.id.tv_price)).getText().toString());
        // Plus raises the quantity, and confirm adds it; the badge then reads 2.
        popup.findViewById(R.id.lin_jia).performClick();
        popup.findViewById(R.id.tv_qr).performClick();
        driver.settle();
        assertEquals("2", badge(shop));
    }

    @Test
    public void addingWhileLoggedOutLeadsToLogin() {
        driver.tap("rel_laundry_app");
        driver.tap("iv_add_shop");
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    /**
     * Reads only the rows currently laid out and skips any without tv_laundry_name; the idle lets
     * a frame lay the list out first.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the list out
        RecyclerView list = driver.current().findViewById(R.id.recycler_laundry);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_laundry_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** What the count badge over the cart button shows. */
    private static String badge(AppLaundryActivity shop) {
        try {
            // Reads the private text field by reflection; any reflection failure becomes an
            // assertion error.
            java.lang.reflect.Field text = shop.badgeView.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(shop.badgeView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
