/*
 * Tests of the Mine tab's card screens, on a fixed screen size so that lists lay out a known
 * number of rows. Before each test, the card balance is built through the test server: a recharge
 * marked paid, a laundry order paid by card, and a charge at a store's till. The tests then check
 * the card list, the payment QR code, the bill tabs and their details, recharge with its warning
 * and payment outcomes, and the balance screen. page() and names() read the bill and income pages
 * out of the ViewPager.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import app.constants.AppConstants;
import app.util.DataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * From the Mine tab: member cards, the payment code, bills, recharge, the stored-value
 * balance with its points income and expense. The user's card holds 500 recharged online, less a
 * laundry order of 20 paid by card (18 at the card's 9折) and 30 paid at the bakery's till: 452.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MemberCardTest {

    private AppDriver driver;
    private OrderSteps steps;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
        steps = new OrderSteps(driver);
        // The user's first card, whose id and pid the steps below use.
        JsonObject card = steps.post("card/card_list").getAsJsonArray("obj").get(0).getAsJsonObject();
        String cardId = card.get("card_id").getAsString();
        steps.post("Cardpay/cardrecharge", "card_id", cardId, "recharge_pid", "82", "pay_type", "ali");
        // Marking the last payment paid completes the recharge.
        driver.server.markPaid(driver.server.lastPaymentNumber());
        // Paying a fresh order with the card takes 18, the 20 order at the card's discount.
        steps.post("Orderapi/card_pay", "order_number", steps.order(), "pid", card.get("pid").getAsString());
        // A store's till charges 30 through the card's code, leaving 500 − 18 − 30 = 452.
        driver.server.payInStore(steps.post("card/card_list_code", "card_id", cardId).getAsJsonArray("obj").get(0)
                .getAsJsonObject().get("code").getAsString(), "2", 30);
    }

    @After
    public void stop() {
        // The fake Alipay's paid flag is static, so it is reset so that it never carries over into
        // the next test.
        PayTask.setPaid(false);
        driver.close();
    }

    @Test
    public void cardListShowsTheCardItsBalanceAndBenefits() throws Exception {
        steps.fromMine("lin_mine_vip_card");
        List<String> texts = driver.texts();
        assertTrue(texts.contains("储值卡"));
        assertTrue(texts.contains("余额：￥452.00"));
        // The card number stays hidden until 查看详情 is tapped.
        assertFalse(texts.contains("880010011002"));
        driver.tapText("查看详情");
        assertTrue(driver.texts().contains("880010011002"));
        driver.tapText("本卡权益");
        BrowserPhotoActivity benefits = (BrowserPhotoActivity) driver.current();
        assertEquals("https://www.shop.example/card/benefits.png", benefits.getIntent().getStringExtra("url"));
    }

    @Test
    public void aLeadersMemberUsesTheGroupCardInTheExchangeZone() throws Exception {
        driver.server.makeLeader("13900000001");
        String invite = steps.post("Colonel/share", "type", "1").getAsJsonObject("obj").get("code").getAsString();
        steps.post("user/user_code", "mobile", "13900000002", "type", "1");
        // Storing the member's token makes the app show the member's cards rather than the first
        // user's.
        DataUtils.putString(AppConstants.lifeTokenKey, steps.post("user/register", "mobile", "13900000002", "password", "pw",
                "code", driver.server.smsCode("13900000002", "1"), "Invite_code", invite).getAsJsonObject("obj").get("token").getAsString());
        steps.fromMine("lin_mine_vip_card");
        // Besides the stored-value card, the member sees a group card with its own button.
        assertTrue(driver.texts().containsAll(List.of("储值卡", "团购卡", "去充值", "去使用")));
        driver.tapText("去使用");
        assertEquals("5", driver.current().getIntent().getStringExtra("AppLaundryActivity"));
    }

    @Test
    public void paymentCodeIsAQrCodeOfTheCardsCode() throws Exception {
        steps.fromMine("lin_mine_vip_card");
        driver.tap("iv_payment_code");
        Bitmap qr = ((BitmapDrawable) ((ImageView) driver.view("iv_qrcode")).getDrawable()).getBitmap();
        // Pixels are copied row by row, the width being the stride, so zxing can read them.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The QR code's text is JSON whose obj array holds the card, with its balance and code.
        JsonObject shown = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("obj").get(0).getAsJsonObject();
        assertEquals("452.00", shown.get("balance").getAsString());
        // a store's till that scans it can charge the card
        driver.server.payInStore(shown.get("code").getAsString(), "1", 2);
        // The till's charge of 2 comes off the card: 452 − 2 = 450.
        assertEquals("450.00", steps.post("card/card_list").getAsJsonArray("obj").get(0).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void billTabsListTheirBillsAndOneOpensItsDetails() throws Exception {
        steps.fromMine("lin_mine_vip_card");
        driver.tapText("账单");
        ViewPager pager = driver.current().findViewById(R.id.viewpager);
        // Page 0 lists all three bills, in reverse of the order in which they were made in setup;
        // pages 1 to 3 each hold one kind.
        assertEquals(List.of("麦香烘焙坊", "晴川优品·白云净坊", "储值卡储值"), names(pager, 0));
        assertEquals(List.of("晴川优品·白云净坊"), names(pager, 1));
        assertEquals(List.of("麦香烘焙坊"), names(pager, 2));
        assertEquals(List.of("储值卡储值"), names(pager, 3));
        // The tab is selected first, so the page tapped below is the one shown.
        driver.tapText("线下消费");
        openBill(pager, 2);
        List<String> details = driver.texts();
        assertTrue(details.contains("-￥30.00"));
        assertTrue(details.contains("线下支付(麦香烘焙坊门店)"));
        assertFalse(details.contains("详情"));
        ((BillDetailsActivity) driver.current()).recycler.scrollToPosition(8);
        driver.settle();
        assertTrue(driver.texts().contains("￥452.00"));
        // an online payment's bill leads to its order
        driver.current().finish();
        driver.tapText("线上消费");
        openBill(pager, 1);
        assertTrue(driver.texts().contains("线上支付(悦邻家·净澜衣护app)"));
        // The order number is the text straight after its label.
        String number = driver.texts().get(driver.texts().indexOf("交易单号") + 1);
        driver.tap("tv_xiangqing");
        assertTrue(driver.current() instanceof OrderDetailsGoPaymentActivity);
        assertTrue(driver.texts().contains(number));
    }

    /**
     * Taps the first bill row of that page.
     */
    private void openBill(ViewPager pager, int page) {
        driver.tapRow(page(pager, page).findViewById(R.id.recy_fragment_shopping), 0);
    }

    @Test
    public void rechargeWarnsOfALowerDiscountAndAlipayOrWeChatEndsUnpaid() throws Exception {
        steps.fromMine("lin_mine_vip_card");
        driver.tap("tv_qcz");
        driver.tapText("500元");
        driver.tap("tv_lz_money");
        // the card already has the 500 tier's 9折: no warning
        assertTrue(driver.texts().contains("支付宝支付"));
        driver.tap("tv_cuo");
        driver.tapText("200元");
        // The pay button's text follows the chosen tier.
        assertEquals("￥200立即支付", ((TextView) driver.view("tv_lz_money")).getText().toString());
        driver.tap("tv_lz_money");
        assertTrue(driver.texts().contains("你当前选择的储值卡档位与你当前的储值卡折扣不一致,储值后会降低您的储值卡折扣,确定储值吗？"));
        driver.tapText("确定");
        driver.tapText("支付宝支付");
        // A recharge payment was created, and the unpaid Alipay result leaves the recharge screen
        // open.
        assertTrue(driver.server.lastPaymentNumber().startsWith("R"));
        assertTrue(driver.current() instanceof StoredValueActivity);
        // the WeChat app answers cancelled: the failure page
        driver.tap("tv_lz_money");
        driver.tapText("确定");
        driver.tapText("微信支付");
        assertTrue(driver.texts().contains("充值失败"));
        driver.tap("tv_jx");
        driver.current().onBackPressed();
        driver.settle();
        // Neither recharge was paid, so the balance is still 452.
        assertTrue(driver.texts().contains("余额：￥452.00"));
    }

    @Test
    public void aPaidRechargeShowsItsSuccess() throws Exception {
        // With the fake Alipay set to paid, the recharge ends on the success page.
        PayTask.setPaid(true);
        steps.fromMine("lin_mine_vip_card");
        driver.tap("tv_qcz");
        driver.tapText("500元");
        driver.tap("tv_lz_money");
        driver.tapText("支付宝支付");
        assertTrue(driver.current() instanceof TopUpStateActivity);
        assertTrue(driver.texts().contains("充值成功"));
    }

    @Test
    public void balanceScreenShowsBalancePointsAndTheirIncomeAndExpense() throws Exception {
        steps.fromMine("lin_mine_stored");
        List<String> texts = driver.texts();
        // The four texts after 积分规则 are the balance, the points, a rate and a last value; the 18
        // points match the order's single +18 income row.
        assertEquals(List.of("452.00", "18", "3.65%", "0"), texts.subList(texts.indexOf("积分规则") + 1, texts.indexOf("积分规则") + 5));
        ViewPager pager = driver.current().findViewById(R.id.viewpager);
        List<String> income = driver.texts(page(pager, 0));
        assertTrue(income.get(0), income.get(0).startsWith("订单") && income.contains("+18"));
        driver.tapText("支出");
        // With no expense rows, the page shows only its placeholder.
        assertEquals(List.of("还没有支出哦！"), driver.texts(page(pager, 1)));
        driver.tap("iv_gt");
        assertTrue(driver.texts().contains("收益说明"));
    }

    private static View page(ViewPager pager, int index) {
        // Reads the view of the fragment that the adapter gives for that page index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The shop names of the bill rows on that page. */
    private static List<String> names(ViewPager pager, int index) {
        List<String> names = new ArrayList<>();
        ViewGroup rows = page(pager, index).findViewById(R.id.recy_fragment_shopping);
        // Only rows that have been laid out are children, so the fixed screen size matters here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
