/*
 * Settles laundry cart lines into SubmitOrdersActivity, either through the cart tab or straight
 * through ShopCarFragment.startSubmitOrders, then submits and pays on ConfirmThePaymentActivity.
 * Cart lines, addresses, cards and orders are set up by posting to the server's paths, and results
 * are read back out of the JSON replies with find. Each test starts logged in on the home screen,
 * and the driver is closed after it. The UnionPay plug-in's paid flag is static, so the test that
 * sets it clears it again. Prices are read from the screen's text views, and the sums behind them
 * are worked out at each step.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.unionpay.UPPayAssistEx;

import app.home.ShopCarFragment;

/**
 * A logged-in user settles the laundry cart, submits the order on SubmitOrdersActivity
 * and pays it on ConfirmThePaymentActivity, against the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrdersActivityTest {

    /** Inside the third ring of the catalogue's polygon, and outside it. */
    private static final String[] INSIDE = {"41.80", "123.45"}, OUTSIDE = {"41.60", "123.45"};

    private AppDriver driver;

    /**
     * Runs before each test, so every test gets its own driver and login.
     */
    @Before
    public void start() throws Exception {
        driver = new AppDriver();
        driver.loggedIn("13900000013", "pw1234");
        driver.home();
    }

    @After
    public void stop() {
        driver.close();
    }

    @Test
    public void anOrderToTheSavedAddressWithACouponIsPaidByCardAndListedPaid() throws Exception {
        saveAddress(INSIDE);
        // find returns the first pid in the card list, so the first card is the one recharged.
        String card = find(driver.post("card/card_list"), "pid");
        driver.post("Cardpay/cardrecharge", "card_id", card, "recharge_pid", "81");
        // The recharge is marked paid on the server directly, with no pay screen.
        driver.server.markPaid(driver.server.lastPaymentNumber());
        addToCart("10011", 3);
        addToCart("10021", 1);
        // the cart tab: all laundry lines, settle
        driver.tab(1);
        driver.tap("lin_all_check_w");
        driver.tap("tv_settlement");
        SubmitOrdersActivity submit = (SubmitOrdersActivity) driver.current();

        driver.tap("tv_smqs");
        // The shown address joins the saved map_title and address fields.
        assertEquals("中街1号楼", submit.topAddressText.getText().toString());
        // 3 × 10 + 35 less the full reduction of 10
        assertEquals("￥55.00", submit.priceText.getText().toString());
        driver.tap("rel_coupon");
        driver.tapRow(submit.couponsPopup.getContentView().findViewById(R.id.recycle_coupon), 0);
        // The first coupon takes 8 off: 55 − 8 = 47.
        assertEquals("-￥8", submit.couponsText.getText().toString());
        assertEquals("￥47.00", submit.priceText.getText().toString());
        submit.remarkEdit.setText("轻洗");

        driver.tap("tv_tjdd");
        ConfirmThePaymentActivity pay = (ConfirmThePaymentActivity) driver.current();
        assertEquals("￥47.00", pay.totalMoneyView.getText().toString());
        assertEquals(3, pay.billDetails.size());
        driver.tap("rel_pay_way");
        // Picks the first card; with its discount, 47 × 0.95 = 44.65.
        driver.tapRow(driver.popup().findViewById(R.id.recycle_pop_pay_card), 0);
        // the card's 9.5 discount of the recharge tier
        assertEquals("￥44.65", pay.totalMoneyView.getText().toString());
        driver.tap("tv_pay");

        assertTrue(driver.current() instanceof PaySuccessActivity);
        // The pay result shows 44 coins for the 44.65 paid.
        assertEquals("44", ((PaySuccessActivity) driver.current()).coinsText.getText().toString());
        driver.tap("tv_jx");
        assertTrue(driver.current() instanceof OrderListActivity);
        assertTrue(driver.texts().contains("待服务"));
        assertTrue(driver.texts().contains("44.65"));
        // 155.35 + 44.65 = 200.00, so the card held 200.00 before this payment.
        assertEquals("155.35", find(driver.post("card/card_list"), "balance"));
        // The remark typed before submitting is stored with the order.
        assertEquals("轻洗", find(driver.post("Orderapi/order_list", "order_type", "2"), "remarks"));
    }

    /**
     * The WeChat app answers cancelled: the failure page shows over the payment screen. The UnionPay stand-in
     * answers unpaid: the payment screen stays. The order stays unpaid, and leaving the screen opens its
     * details, waiting for payment.
     */
    @Test
    public void anOrderPaidByWeChatOrUnionPayStaysUnpaid() throws Exception {
        saveAddress(INSIDE);
        settle(addToCart("10031", 1), addToCart("10041", 1));
        driver.tap("tv_tjdd");
        ConfirmThePaymentActivity pay = (ConfirmThePaymentActivity) driver.current();
        driver.tap("rel_pay_way");
        // Row 0 is WeChat, which answers cancelled here and brings up the failure page.
        driver.tapRow(driver.popup().findViewById(R.id.recycle_pop_pay), 0);
        driver.tap("tv_pay");
        assertTrue(driver.texts().contains("充值失败"));
        driver.tap("tv_jx");
        // Continuing from the failure page returns to the same payment screen instance.
        assertEquals(pay, driver.current());
        driver.tap("rel_pay");
        // Row 2 is UnionPay, which answers unpaid here: the screen stays and shows a toast.
        driver.tapRow(driver.popup().findViewById(R.id.recycle_pop_pay), 2);
        driver.tap("tv_pay");
        assertEquals(pay, driver.current());
        assertEquals(" 你已取消了本次订单的支付！ ", ShadowToast.getTextOfLatestToast());
        // pay_status "0" on the listed order shows that neither payment went through.
        assertEquals("0", find(driver.post("Orderapi/order_list", "order_type", "0"), "pay_status"));

        pay.onBackPressed();
        // Cancelling the leave dialog still moves on to the order's details, which offer payment.
        driver.tap("tv_message_cancel");
        assertTrue(driver.current() instanceof OrderDetailsGoPaymentActivity);
        assertTrue(driver.texts().contains("去付款"));
    }

    /**
     * A payment that the WeChat app or the UnionPay plug-in reports paid closes the payment screen and shows
     * the pay result, which opens the order list.
     */
    @Test
    public void aPaymentWeChatOrTheUnionPayPlugInReportsPaidShowsThePayResult() throws Exception {
        saveAddress(INSIDE);
        // Both flags make the payment answer paid; the UnionPay one is static, so finally clears
        // it for later tests.
        driver.weChatPays = true;
        UPPayAssistEx.setPaid(true);
        try {
            // Ways 0 and 2 are the WeChat and UnionPay rows; each round settles fresh cart lines.
            for (int way : new int[] {0, 2}) {
                settle(addToCart("10031", 1), addToCart("10041", 1));
                driver.tap("tv_tjdd");
                ConfirmThePaymentActivity pay = (ConfirmThePaymentActivity) driver.current();
                driver.tap("rel_pay_way");
                driver.tapRow(driver.popup().findViewById(R.id.recycle_pop_pay), way);
                driver.tap("tv_pay");
                // The payment is marked paid on the server after the tap and before the result
                // screen is checked.
                driver.server.markPaid(driver.server.lastPaymentNumber());
                assertTrue(pay.isDestroyed());
                assertTrue(driver.current() instanceof TopUpStateActivity);
                assertTrue(driver.texts().contains("支付成功"));
                driver.tap("tv_jx");
                assertTrue(driver.current() instanceof OrderListActivity);
                assertTrue(driver.texts().contains("待服务"));
            }
        } finally {
            UPPayAssistEx.setPaid(false);
        }
    }

    @Test
    public void submittingDeliveryWithNoAddressSavedShowsTheAppsMessage() throws Exception {
        SubmitOrdersActivity submit = settle(addToCart("10011", 3));
        // tv_smqs chooses delivery, the way that needs a saved address.
        driver.tap("tv_smqs");
        driver.tap("tv_tjdd");
        assertEquals("您还没有添加地址", ShadowToast.getTextOfLatestToast());
        assertEquals(submit, driver.current());
    }

    /** The other saved address, picked in the delivery popup, is the one the screen then shows. */
    @Test
    public void theOtherSavedAddressPickedInThePopupIsShown() throws Exception {
        saveAddress(INSIDE);
        // A second address at the same spot, saved after the first.
        driver.post("user/user_address_add", "latitude", INSIDE[0], "accuracy", INSIDE[1], "address", "2号楼", "map_title", "中街",
                "consignee", "李四", "consignee_mobile", "13900000014", "province", "辽宁省", "city", "沈阳市",
                "area", "沈河区", "status", "1", "type", "1");
        SubmitOrdersActivity submit = settle(addToCart("10011", 3));
        driver.tap("tv_smqs");
        // The screen starts with the second saved address.
        assertEquals("中街2号楼", submit.topAddressText.getText().toString());
        driver.tap("lin_address");
        // Row 1 of the popup is the first address.
        driver.tapRow(driver.popup().findViewById(R.id.recycle_coupon), 1);
        assertEquals("中街1号楼", submit.topAddressText.getText().toString());
    }

    /** At a self-service cabinet, picked in its popup, the order goes to the cabinet with an opening code. */
    @Test
    public void anOrderForASelfServiceCabinetGoesToTheCabinetPicked() throws Exception {
        SubmitOrdersActivity submit = settle(addToCart("10011", 3));
        // tv_zzgqs chooses the cabinet; row 0 of its popup is the cabinet the order then names.
        driver.tap("tv_zzgqs");
        driver.tap("lin_address");
        driver.tapRow(driver.popup().findViewById(R.id.recycle_coupon), 0);
        assertEquals("自助柜 太原街", submit.topAddressText.getText().toString());
        driver.tap("tv_tjdd");
        assertTrue(driver.current() instanceof ConfirmThePaymentActivity);
        String order = driver.post("Orderapi/order_list", "order_type", "1");
        // own_visit "3" marks a cabinet order, and shopname is the cabinet the screen showed.
        assertEquals("3", find(order, "own_visit"));
        assertEquals("自助柜 太原街", find(order, "shopname"));
    }

    /** Outside the third ring the delivery fee is charged; the freight voucher takes it off again. */
    @Test
    public void outsideTheThirdRingAFeeIsChargedThatTheFreightVoucherFrees() throws Exception {
        saveAddress(OUTSIDE);
        SubmitOrdersActivity submit = settle(addToCart("10011", 3), addToCart("10021", 1));
        // couponType and the visible voucher row come with the address outside the ring.
        assertEquals("1", submit.couponType);
        assertEquals(View.VISIBLE, submit.voucherLayout.getVisibility());
        // 65 = 55 + a fee of 10 for the outside address.
        assertEquals("￥65.00", submit.priceText.getText().toString());
        driver.tap("rel_voucher");
        driver.tapRow(submit.freightVoucherPopup.getContentView().findViewById(R.id.recycle_coupon), 0);
        // The voucher frees the fee, so the total drops back to 55.
        assertEquals("全免", submit.freightText.getText().toString());
        assertEquals("￥55.00", submit.priceText.getText().toString());
    }

    /** A new user may order laundry below the minimum amount; after a paid order the minimum holds. */
    @Test
    public void theMinimumAmountHoldsOnlyOnceTheUserHasPaidAnOrder() throws Exception {
        saveAddress(INSIDE);
        SubmitOrdersActivity submit = settle(addToCart("10031", 1));
        // With no paid order yet, the one-item cart may be submitted.
        assertTrue(submit.submitButton.isEnabled());
        // Submits the first cart line directly to the server and marks it paid, so the user now
        // has a paid order.
        String order = find(driver.post("Orderapi/goods_submit_order", "json", find(driver.post("shopcar/shop_card_list"), "pid"),
                "store_type", "1", "own_visit", "1"), "order_number");
        driver.server.markPaid(order);

        // Finishes the old screen so that settle opens a new one, which loads the user's updated
        // state.
        submit.finish();
        submit = settle(addToCart("10031", 1));
        assertFalse(submit.submitButton.isEnabled());
        // The second time, the minimum of 30 disables the button.
        assertEquals("满30才可下单配送", submit.submitButton.getText().toString());
    }

    /** A convenience-store order to an address farther from the store than its delivery distance is refused. */
    @Test
    public void aConvenienceOrderBeyondTheStoresDeliveryDistanceCannotBeSubmitted() throws Exception {
        saveAddress(OUTSIDE);
        String line = find(driver.post("shopcar/shopcar_add", "type", "2", "store_id", "301", "goods_info_detils_id", "22011",
                "quantity", "4"), "pid");
        // Type 1 and store 301 settle a convenience-store line instead of laundry.
        ShopCarFragment.startSubmitOrders(driver.current(), line, 1, "301");
        driver.settle();
        SubmitOrdersActivity submit = (SubmitOrdersActivity) driver.current();
        // withinRange is false for the outside address, and the button is disabled with the
        // out-of-range text.
        assertFalse(submit.withinRange);
        assertEquals("超出配送范围", submit.submitButton.getText().toString());
        assertFalse(submit.submitButton.isEnabled());
    }

    /** The cart's settlement: SubmitOrdersActivity for these laundry cart lines. */
    private SubmitOrdersActivity settle(String... lines) {
        // Cart line pids are joined with commas; 0 and an empty store id give the laundry
        // settlement.
        ShopCarFragment.startSubmitOrders(driver.current(), String.join(",", lines), 0, "");
        // settle lets the started activity come up before it is read as current.
        driver.settle();
        return (SubmitOrdersActivity) driver.current();
    }

    private String addToCart(String sku, int quantity) throws Exception {
        // Laundry lines are type 3 from store xy; the new line's pid is returned.
        return find(driver.post("shopcar/shopcar_add", "type", "3", "store_id", "xy", "goods_info_detils_id", sku,
                "quantity", String.valueOf(quantity)), "pid");
    }

    private void saveAddress(String[] at) throws Exception {
        driver.post("user/user_address_add", "latitude", at[0], "accuracy", at[1], "address", "1号楼", "map_title", "中街",
                "consignee", "张三", "consignee_mobile", "13900000013", "province", "辽宁省", "city", "沈阳市",
                "area", "沈河区", "status", "1", "type", "1");
    }

    static String find(String json, String field) {
        // Matches only string values, the field name followed by a quoted value, and returns the
        // first match. An unquoted number or a missing field fails the assertion, with the whole
        // JSON as its message.
        Matcher m = Pattern.compile("\"" + field + "\":\"([^\"]*)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }
}
