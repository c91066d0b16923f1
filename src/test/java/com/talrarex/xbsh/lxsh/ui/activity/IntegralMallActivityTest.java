/*
 * Tests of the points mall. Before each test, a user is logged in and given 1000 points on the
 * test server, and the mall is opened from the home screen. The tests check the point tabs, the
 * category page and its filter, a redemption through to shipping and logistics, and a redemption
 * with no saved address. tab() finds a page fragment by its argument key, names() reads a tab's
 * goods from its adapter, and post() sends form requests as the app does.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralOrderListApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.constants.AppUrls;
import app.home.IntegralMallFragment;
import app.home.IntegralOrderListFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A logged-in user with points browses the points mall from the home screen and redeems a goods. */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallActivityTest {

    private static final String MOBILE = "13900000020";
    private AppDriver driver;
    private String token;

    @Before
    public void openMall() throws Exception {
        driver = new AppDriver();
        token = driver.loggedIn(MOBILE, "pw123456");
        // 1000 points buy only the 800-point towel, not the 3000 or 52000 goods, which is what the
        // exchangeable tab and the 兑换 filter rely on.
        driver.server.addPoints(MOBILE, 1000, "签到");
        driver.home();
        driver.tap("rel_integral_mall");
    }

    @After
    public void stop() {
        driver.close();
    }

    @Test
    public void theMallShowsThePointsTabsAndACategorysGoods() {
        IntegralMallActivity mall = (IntegralMallActivity) driver.current();
        assertEquals("我的积分：1000", mall.searchView.getText().toString());
        assertEquals(List.of("洗衣液", "毛巾", "电饭煲"), names(tab(mall, AppUrls.TabKeys.ALL_TAB)));
        assertEquals(List.of("毛巾"), names(tab(mall, AppUrls.TabKeys.CAN_EXCHANGE)));
        assertEquals(List.of("电饭煲"), names(tab(mall, AppUrls.TabKeys.TAB_5W_UP)));

        // the mall's banner opens its page
        ((ViewGroup) mall.banner.getChildAt(0)).getChildAt(0).performClick();
        // Settling lets the banner's click start its page before the intent is read.
        driver.settle();
        assertEquals("https://www.shop.example/banner/74.html", driver.current().getIntent().getStringExtra("url"));
        // Finishing the banner page returns to the mall for the category tap.
        driver.finish();

        driver.tapText("生活用品");
        assertTrue(driver.current() instanceof AppLaundryActivity);
        List<String> shown = driver.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("洗衣液", "3000积分", "毛巾", "800积分", "电饭煲", "52000积分")));
        // 兑换 keeps what the user's points can buy
        driver.tap("rel_dh");
        // After the filter, only goods within the user's 1000 points remain.
        shown = driver.texts();
        assertTrue(shown.toString(), shown.contains("毛巾") && !shown.contains("洗衣液") && !shown.contains("电饭煲"));
    }

    @Test
    public void redeemingSpendsThePointsAndTheOrderAwaitsShippingWithItsLogistics() throws Exception {
        // The address is saved before a goods is opened, so the submit page can show it as the
        // default.
        post("user/user_address_add", "latitude", "41.80", "accuracy", "123.45", "address", "1号楼", "map_title", "中街",
                "consignee", "张三", "consignee_mobile", MOBILE, "province", "辽宁省", "city", "沈阳市", "area", "沈河区",
                "status", "1", "type", "1");
        IntegralMallActivity mall = (IntegralMallActivity) driver.current();
        driver.tapText("毛巾");
        // The page joins the consignee and phone, and the place and house number, into single
        // lines.
        assertTrue(driver.texts().containsAll(List.of("张三 " + MOBILE, "中街1号楼", "800积分")));
        driver.tap("tv_tjdd");
        // Paying spends points, not money, and leads to the state page.
        driver.tap("tv_lzfk");
        assertTrue(driver.current() instanceof TopUpStateActivity);
        assertTrue(driver.texts().contains("兑换成功"));

        driver.tap("tv_jx");
        IntegralMallOrderListActivity orders = (IntegralMallOrderListActivity) driver.current();
        driver.tapText("待发货");
        // The order list's pages are found by their OrderListFragment_Type_Tab argument; "1" is
        // the page that 待发货 selects.
        IntegralOrderListFragment awaiting = (IntegralOrderListFragment) tab(orders, "1");
        IntegralOrderListApi.Bean order = IntegralOrderListFragment.adapterOf(awaiting).getData().get(0);
        assertEquals("毛巾", order.getDetails().get(0).getName());
        assertEquals("待发货", order.getName());
        // Shipping happens on the server after the list loaded; the logistics page reads it when
        // opened.
        driver.server.shipPointsOrder(order.getOrderNumber(), "顺丰速运", "SF1001");
        // findViewById returns the first tv_qx in the fragment, the button of the only order's
        // row.
        awaiting.getView().findViewById(R.id.tv_qx).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof LogisticsMessageActivity);
        // the address sent is the saved address in full: province, city, area, place and house number
        assertTrue(driver.texts().containsAll(List.of("顺丰速运:SF1001", "收货地址：辽宁省沈阳市沈河区中街1号楼")));

        driver.current().finish();
        orders.finish();
        driver.settle();
        // Closing both screens comes back to the same mall instance, which shows the spent points:
        // 1000 − 800 = 200.
        assertEquals(mall, driver.current());
        assertEquals("我的积分：200", mall.searchView.getText().toString());
    }

    @Test
    public void redeemingWithNoAddressSavedShowsTheAppsMessageAndSpendsNothing() {
        driver.tapText("生活用品");
        driver.tapText("毛巾");
        driver.tap("tv_tjdd");
        // With no address, submitting stops with a toast and stays on the submit page.
        assertEquals("您还没有添加地址", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof IntegralMallSubmitOrdersActivity);
        driver.current().finish();
        driver.finish();
        // Nothing was redeemed, so the points stay at 1000.
        assertEquals("我的积分：1000", ((IntegralMallActivity) driver.current()).searchView.getText().toString());
    }

    /**
     * Mall tabs and order-list tabs store their key under different argument names, so both are
     * checked; fragments with no arguments are skipped, and an unmatched key throws.
     */
    private static Fragment tab(FragmentActivity activity, String key) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Bundle args = fragment.getArguments();
            if (args != null && (key.equals(args.getString(AppUrls.IntegralMallKeys.typeKey)) || key.equals(args.getString("OrderListFragment_Type_Tab")))) {
                return fragment;
            }
        }
        throw new IllegalStateException("no tab " + key);
    }

    private static List<String> names(Fragment tab) {
        // Reading the adapter's data, not its views, counts goods even when they are off screen.
        return IntegralMallFragment.adapterOf((IntegralMallFragment) tab).getData().stream().map(g -> g.getName()).toList();
    }

    /** A request as the app sends it: a form with the token. */
    private void post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // The response is closed at once; its outcome is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(driver.server.url() + path).post(form.build()).build()).execute().close();
    }
}
