/*
 * Runs the cart screens end to end through AppDriver, which logs in a user and talks to its
 * server. Every cart line is created through shopcar_add and checked both in the screen's
 * RecyclerViews and in the server's cart list. Each shop type has its own list: type 3 in
 * recy_fragment_shopcar0, type 2 in shopcar1, type 1 in shopcar2 and type 5 in shopcar3. The tests
 * cover listing per shop, the selection total and count, quantity edits, deletion, settlement,
 * reopening an order's lines and adding from the goods page.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.UserInfoApi;
import com.talrarex.xbsh.lxsh.ui.activity.AppLaundryActivity;
import com.talrarex.xbsh.lxsh.ui.activity.BrowserShopActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ShopCarActivity;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.constants.AppConstants;
import app.constants.AppUrls;
import app.util.DataUtils;

/** The carts of the shops, from the app's start (cart tab) or from a shop (ShopCarActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShopCarFragmentTest {

    private AppDriver driver;
    private String token;
    /**
     * The pids of lines added in setup, used to find those lines in the server's cart list.
     */
    private String shirt, coat, water;

    @Before
    public void loggedInWithGoodsInTwoShops() throws Exception {
        driver = new AppDriver();
        // Every test starts logged in; the token is kept for tests that store their own user bean.
        token = driver.loggedIn("13900000001", "pw123456");
        // the shirt was added at 12.00 and costs 10.00 now; the coat costs 40.00, on offer at 35.00
        shirt = add("3", "xy", "10011", "12.00", "2");
        coat = add("3", "xy", "10021", "35.00", "1");
        // The bakery line's pid is never looked up, so it is not kept.
        add("1", "mb", "12011", "9.90", "3");
        water = add("2", "302", "21011", "2.00", "4");
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void eachTabListsItsOwnShopsLinesWithThePriceDropNote() throws Exception {
        // a user whose flag opens the exchange zone gets its tab too
        DataUtils.put(AppConstants.userBeanKey, new UserInfoApi.Bean("", "", "", "", token, "", "13900000001", "0", "1"));
        // Added before the tab opens, so the fourth list loads with this line in it.
        add("5", "tuan", "51011", "45.00", "1");
        openCartTab();
        List<String> laundry = driver.texts(list(R.id.recy_fragment_shopcar0));
        // The price-drop note is 12.00 at adding minus 10.00 now, which gives 2.0. Each shop's
        // list must hold only its own lines.
        assertTrue(laundry.toString(), laundry.containsAll(Arrays.asList("衬衫", "水洗", "此商品比加入购物车时降价2.0元", "￥10.00", "2",
                "羽绒服", "短款", "￥35.00", "1")));
        assertFalse(laundry.contains("全麦面包"));
        List<String> bakery = driver.texts(list(R.id.recy_fragment_shopcar2));
        assertTrue(bakery.toString(), bakery.containsAll(Arrays.asList("全麦面包", "原味", "￥9.90", "3")));
        assertFalse(bakery.contains("衬衫"));
        List<String> store = driver.texts(list(R.id.recy_fragment_shopcar1));
        assertTrue(store.toString(), store.containsAll(Arrays.asList("矿泉水", "550ml", "￥2.00", "4")));
        assertEquals("便利店 浑南店", ((TextView) driver.current().findViewById(R.id.tv_address)).getText().toString());
        assertTrue(driver.texts(list(R.id.recy_fragment_shopcar3)).containsAll(Arrays.asList("洗衣兑换券", "50元", "￥45.00")));
    }

    @Test
    public void selectingLinesUpdatesTheTotalAndTheCount() throws Exception {
        openCartTab();
        // The count sums quantities: the shirt at 10.00 × 2 gives ￥20.00 and (2).
        row(R.id.recy_fragment_shopcar0, 0, R.id.checkbox_child).performClick();
        assertEquals("￥20.00 去结算(2)", bottom());
        // Adding the coat, 35.00 × 1, gives ￥55.00 and (3).
        row(R.id.recy_fragment_shopcar0, 1, R.id.checkbox_child).performClick();
        assertEquals("￥55.00 去结算(3)", bottom());
        // Unticking the shirt leaves only the coat: ￥35.00 and (1).
        row(R.id.recy_fragment_shopcar0, 0, R.id.checkbox_child).performClick();
        assertEquals("￥35.00 去结算(1)", bottom());
        // With one line already ticked, the all-check ticks every line; a second tap clears them
        // all.
        driver.tap("lin_all_check_w");
        assertEquals("￥55.00 去结算(3)", bottom());
        driver.tap("lin_all_check_w");
        assertEquals("￥0.00 去结算(0)", bottom());
    }

    @Test
    public void quantityUpDownAndTypedIsSavedOnTheServer() throws Exception {
        openCartTab();
        // lin_jia raises the shirt from 2 to 3 and lin_jian lowers it back; settle lets each save
        // request finish before the server is read.
        row(R.id.recy_fragment_shopcar0, 0, R.id.lin_jia).performClick();
        driver.settle();
        assertEquals(3, serverQuantity("shopcar/shop_card_list", shirt));
        row(R.id.recy_fragment_shopcar0, 0, R.id.lin_jian).performClick();
        driver.settle();
        assertEquals(2, serverQuantity("shopcar/shop_card_list", shirt));

        // Tapping the number opens a dialog; the typed 7 is sent on confirm and also shown in the
        // row.
        row(R.id.recy_fragment_shopcar0, 0, R.id.lin_num).performClick();
        driver.type("tv_num", "7");
        driver.tap("btn_dialog_custom_ok");
        assertEquals(7, serverQuantity("shopcar/shop_card_list", shirt));
        assertEquals("7", ((TextView) row(R.id.recy_fragment_shopcar0, 0, R.id.tv_num)).getText().toString());
    }

    @Test
    public void deletingTheSelectedLinesRemovesThem() throws Exception {
        // Added last, so it is row 2 after the shirt and the coat.
        String shoes = add("3", "xy", "10031", "20.00", "1");
        openCartTab();
        row(R.id.recy_fragment_shopcar0, 0, R.id.checkbox_child).performClick();
        row(R.id.recy_fragment_shopcar0, 2, R.id.checkbox_child).performClick();
        // tv_delete is reached by tapping 管理 first, and nothing is removed until the confirm
        // dialog is accepted.
        driver.tapText("管理");
        driver.tap("tv_delete");
        driver.tap("tv_message_confirm");
        // -1 means the line is gone from the server list; the unticked coat keeps its quantity of
        // 1.
        assertEquals(-1, serverQuantity("shopcar/shop_card_list", shirt));
        assertEquals(-1, serverQuantity("shopcar/shop_card_list", shoes));
        assertEquals(1, serverQuantity("shopcar/shop_card_list", coat));
        List<String> laundry = driver.texts(list(R.id.recy_fragment_shopcar0));
        assertTrue(laundry.contains("羽绒服"));
        assertFalse(laundry.contains("衬衫") || laundry.contains("运动鞋"));
    }

    @Test
    public void settlingOpensSubmitOrdersWithTheSelectedLines() throws Exception {
        openCartTab();
        // Swiping the pager moves to the second shop, whose list is recy_fragment_shopcar1.
        driver.swipe("viewpager");
        row(R.id.recy_fragment_shopcar1, 0, R.id.checkbox_child).performClick();
        // Water at 2.00 × 4 gives 8.00 and a count of 4.
        assertEquals("￥8.00 去结算(4)", bottom());
        driver.tap("tv_settlement");
        Activity submit = driver.current();
        assertTrue(submit instanceof SubmitOrdersActivity);
        // With one line selected, this extra carries just that pid; the shop id travels under
        // shopIdKey.
        assertEquals(water, submit.getIntent().getStringExtra("SubmitOrdersActivity_Json"));
        assertEquals("1", submit.getIntent().getStringExtra("ShopCarListFragment_Type"));
        assertEquals("302", submit.getIntent().getStringExtra(AppUrls.BundleKeys.shopIdKey));
    }

    @Test
    public void settlingOrDeletingWithNothingSelectedAsksForASelection() throws Exception {
        openCartTab();
        // Nothing is ticked, so both settle and delete only show a toast, and the home screen
        // stays current.
        driver.tap("tv_settlement");
        assertEquals("请勾选购物商品", ShadowToast.getTextOfLatestToast());
        driver.tapText("管理");
        driver.tap("tv_delete");
        assertEquals("请勾选删除商品", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class, driver.current().getClass());
    }

    /** "再来一单": the shop's cart opens with the order's lines already selected. */
    @Test
    public void aShopsCartOpensWithTheReorderedLinesSelected() throws Exception {
        // Bean is an inner class of OrderNextApi, hence the qualified new.
        OrderNextApi.Bean again = new OrderNextApi().new Bean();
        again.setPid(new ArrayList<>(Arrays.asList(coat)));
        // Robolectric only records the intent that startShopCar starts, so the test launches the
        // recorded intent itself.
        AppLaundryActivity.startShopCar(driver.app(), "3", "", again);
        driver.launch(ShopCarActivity.class, shadowOf(driver.app()).getNextStartedActivity());
        // Only the coat is preselected: 35.00 and a count of 1.
        assertEquals("￥35.00 去结算(1)", bottom());
        assertEquals("美依洗衣", ((TextView) driver.current().findViewById(R.id.tv_tab_title)).getText().toString());
    }

    /** The goods page (its H5 bridge) adds a line; its cart button opens that shop's cart showing it. */
    @Test
    public void aLineAddedFromTheGoodsPageIsInThatShopsCart() throws Exception {
        BrowserShopActivity page = driver.launch(BrowserShopActivity.class, new Intent(driver.app(), BrowserShopActivity.class)
                .putExtra("AppLaundryActivity", "1").putExtra(AppUrls.BundleKeys.storeIdKey, "").putExtra("url", driver.server.url()));
        // The page's JavaScript interface registered as Android, called directly as the page's
        // script would call it.
        BrowserShopActivity.JsBridge bridge = (BrowserShopActivity.JsBridge) shadowOf((WebView) page.findViewById(R.id.wv_browser_view))
                .getJavascriptInterface("Android");
        // Adds one item of sku 10031 at 20.00 to shop xy; the success dialog appears once settle
        // has let the request finish.
        bridge.addShoppingCar("{\"type\":\"3\",\"store_id\":\"xy\",\"goods_info_detils_id\":\"10031\",\"goods_info_id\":\"1003\","
                + "\"price\":\"20.00\",\"quantity\":\"1\"}");
        driver.settle();
        assertEquals("添加购物车成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_message)).getText().toString());
        // Opens ShopCarActivity, whose list now holds the new line beside the shirt and the coat.
        bridge.toShopCar();
        driver.settle();
        assertEquals(ShopCarActivity.class, driver.current().getClass());
        assertTrue(driver.texts(list(R.id.recy_fragment_shopcar0)).containsAll(Arrays.asList("衬衫", "羽绒服", "运动鞋", "普通")));
    }

    private void openCartTab() throws Exception {
        // Tab 1 of the home screen holds the carts.
        driver.home().tab(1);
    }

    private String bottom() {
        Activity a = driver.current();
        // Joins the total and the settle button text, for example ￥20.00 去结算(2).
        return ((TextView) a.findViewById(R.id.tv_all_price)).getText() + " " + ((TextView) a.findViewById(R.id.tv_settlement)).getText();
    }

    private RecyclerView list(int id) {
        return driver.current().findViewById(id);
    }

    private View row(int listId, int index, int viewId) {
        RecyclerView list = list(listId);
        // findViewByPosition returns null for rows that are not laid out; the tall screen set in
        // @Config leaves room for the rows used here.
        return list.getLayoutManager().findViewByPosition(index).findViewById(viewId);
    }

    /** Adds a line as the shops' add-to-cart does; answers the new cart line's pid. */
    private String add(String type, String store, String sku, String price, String quantity) throws Exception {
        String reply = driver.post("shopcar/shopcar_add", "type", type, "store_id", store, "goods_info_detils_id", sku,
                "price", price, "quantity", quantity);
        // Posts with the driver's login; the reply's obj.pid identifies the new line.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("obj").get("pid").getAsString();
    }

    /** The quantity of that line in the server's cart list, -1 when it is not there. */
    private int serverQuantity(String path, String pid) throws Exception {
        // Reads obj.cart_list from the reply and matches lines by pid; every caller here passes
        // shopcar/shop_card_list.
        JsonArray lines = JsonParser.parseString(driver.post(path)).getAsJsonObject().getAsJsonObject("obj").getAsJsonArray("cart_list");
        for (JsonElement line : lines) {
            if (line.getAsJsonObject().get("pid").getAsString().equals(pid)) return line.getAsJsonObject().get("quantity").getAsInt();
        }
        return -1;
    }
}
