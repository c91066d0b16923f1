/*
 * Checks the home screen's jobs against the shop server that the AppDriver holds. Each test gets
 * its own driver from start, and stop closes it even when the test fails. Tests act through the
 * driver with taps, pulls, tab switches and finishes. They then check what happened by reading the
 * current screen's texts, lists and intent extras, or the latest toast and a stored value. Two
 * helpers find a RecyclerView by its id name on whichever screen is on top and read the search
 * history words out of its adapter.
 */
package com.talrarex.xbsh.lxsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.ui.activity.AccountDetailsActivity;
import com.talrarex.xbsh.lxsh.ui.activity.AppLaundryActivity;
import com.talrarex.xbsh.lxsh.ui.activity.BrowserBannerActivity;
import com.talrarex.xbsh.lxsh.ui.activity.FlashActivity;
import com.talrarex.xbsh.lxsh.ui.activity.LoginActivity;
import com.talrarex.xbsh.lxsh.ui.activity.OrderChangeNoticeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.PreferentialPromotionActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SearchActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SecondsKillTheHourActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SpellGroupActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SpellGroupDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talrarex.xbsh.lxsh.dao.data.HistoryData;

import app.constants.AppConstants;
import app.home.HomeFragment;
import app.ui.adapter.HistoryAdapter;
import app.util.DataUtils;

/** The home page's jobs from the app's start: refresh, tiles, search history, showcases, messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Tests also reach the shop server through driver.server to stop and restart it.
     */
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.close();
    }

    /**
     * The id is looked up by name at each call, so this finds the list on the screen that is on
     * top now, not the one that was on top when the test began.
     */
    private RecyclerView list(String idName) {
        Activity top = driver.current();
        return top.findViewById(top.getResources().getIdentifier(idName, "id", top.getPackageName()));
    }

    /**
     * Reads the words from the HistoryAdapter's data in the adapter's order, so order and repeats
     * are checked whether or not the rows are laid out; the cast needs the list to use that
     * adapter.
     */
    private List<String> history() {
        List<String> words = new ArrayList<>();
        for (HistoryData data : ((HistoryAdapter) list("recycler_his").getAdapter()).getData()) {
            words.add(data.getHistoryString());
        }
        return words;
    }

    @Test
    public void pullToRefreshLoadsWhatTheServerWasDownFor() throws Exception {
        // The port is kept so the server can be restarted on the same port after home has loaded
        // with it down.
        int port = java.net.URI.create(driver.server.url()).getPort();
        driver.server.stop();
        // Home opens while the server is down, so the goods text checked below is absent at first.
        driver.home();
        // the first run asked for the location and took the mask away
        assertEquals("1", DataUtils.getString(AppConstants.mengBanKey));
        assertFalse(driver.current().findViewById(R.id.lin_mengban).isShown());
        assertFalse(driver.texts().contains("衬衫"));

        // Goods texts appear only after the pull, which shows that the refresh asks the server
        // again.
        driver.server.start(port);
        driver.pull("home_refresh_layout");
        assertTrue(driver.texts().containsAll(Arrays.asList("衬衫", "全麦面包", "0")));
        // HomeFragment is found by type among the activity's fragments; get throws if none is
        // attached.
        HomeFragment home = (HomeFragment) ((FragmentActivity) driver.current()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        assertTrue(home.hasBanner);
        // a banner opens its page under its name
        View page = ((android.view.ViewGroup) home.banner.getChildAt(0)).getChildAt(0);
        page.performClick();
        // Called after each raw performClick in these tests, before the current screen is read.
        driver.settle();
        assertTrue(driver.current() instanceof BrowserBannerActivity);
    }

    @Test
    public void tilesOpenTheirScreensAndLoggedOutOnesAskForLogin() throws Exception {
        driver.home();
        driver.tap("rel_laundry_app");
        assertTrue(driver.current() instanceof AppLaundryActivity);
        // The laundry tile's intent carries "3" under the key AppLaundryActivity.
        assertEquals("3", driver.current().getIntent().getStringExtra("AppLaundryActivity"));
        // Returns to home so the next tile is tapped there.
        driver.finish();
        driver.tap("rel_mine_stored");
        assertTrue(driver.current() instanceof LoginActivity);
    }

    @Test
    public void searchKeepsKeywordsAcrossVisitsAndClearsThem() throws Exception {
        driver.home();
        driver.tap("iv_home_search");
        EditText edit = driver.current().findViewById(R.id.seartch);
        // Searching with an empty field must only raise the toast that is checked next.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入你的搜索内容", ShadowToast.getTextOfLatestToast());
        // The third keyword repeats the first, so the kept history must hold it once.
        for (String keyword : new String[] {"衬衫", "面包", "衬衫"}) {
            edit.setText(keyword);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Leaving and reopening search shows that the keywords outlast the screen.
        driver.tap("tv_cancel");

        driver.tap("iv_home_search");
        assertTrue(driver.current() instanceof SearchActivity);
        // a keyword searched again is kept once, as the newest
        assertEquals(Arrays.asList("衬衫", "面包"), history());
        // Every kept word must also be on screen, not only in the adapter's data.
        assertTrue(driver.texts().containsAll(history()));
        // the delete of a row (after the header row) removes that keyword only
        list("recycler_his").getChildAt(1).findViewById(R.id.iv_delete).performClick();
        driver.settle();
        assertEquals(Arrays.asList("面包"), history());
        // Clearing all must empty both the adapter data and the visible texts.
        driver.tap("lin_clean_all");
        assertTrue(history().isEmpty());
        assertFalse(driver.texts().contains("面包"));
    }

    @Test
    public void showcasesOpenFromHomeWithTheirRows() throws Exception {
        driver.home();
        driver.tap("lin_flash");
        assertTrue(driver.current() instanceof FlashActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("猜你喜欢", "美依洗衣", "便利店")));
        driver.finish();
        driver.tap("lin_seconds_kill");
        assertTrue(driver.current() instanceof SecondsKillTheHourActivity);
        assertTrue(driver.texts().contains("18:00\n抢购中"));
        // Counted from the adapter, so rows outside the screen count as well.
        assertEquals(8, list("recy_seconds_kill").getAdapter().getItemCount());
        driver.finish();
        driver.tap("tv_more_spell");
        assertTrue(driver.current() instanceof SpellGroupActivity);
        // getChildCount counts only rows that are laid out, so at least one must be bound before
        // tapRow picks row 0.
        assertTrue(list("recy_spell_group").getChildCount() > 0);
        driver.tapRow(list("recy_spell_group"), 0);
        assertTrue(driver.current() instanceof SpellGroupDetailsActivity);
    }

    @Test
    public void messageRowsOpenTheirScreens() throws Exception {
        driver.home();
        // Index 2 is the message tab, the third of HomeFragment, ShopCarFragment, MessageFragment
        // and MineLFragment in StartTest's order.
        driver.tab(2);
        assertEquals(6, list("recycler_message").getAdapter().getItemCount());
        driver.tapRow(list("recycler_message"), 0);
        // Row 0 opens a list of account changes; its first row's rel_zd opens the account details.
        list("recycler_notice_of_change_of_account").getChildAt(0).findViewById(R.id.rel_zd).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof AccountDetailsActivity);
        // Two finishes close the details and then the change list, returning to the message list.
        driver.finish();
        driver.finish();
        driver.tapRow(list("recycler_message"), 2);
        // Row 2 passes "2" as OrderChangeNoticeActivity_Type.
        assertEquals("2", driver.current().getIntent().getStringExtra("OrderChangeNoticeActivity_Type"));
        assertTrue(driver.current() instanceof OrderChangeNoticeActivity);
        assertTrue(list("recycler_order_change").getAdapter().getItemCount() > 0);
        driver.finish();
        // Row 5 is the last of the six; its screen also uses the recycler_order_change list id.
        driver.tapRow(list("recycler_message"), 5);
        assertTrue(driver.current() instanceof PreferentialPromotionActivity);
        assertTrue(list("recycler_order_change").getAdapter().getItemCount() > 0);
    }
}
