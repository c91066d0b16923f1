/*
 * Checks the variant screens against server data made by OrderSteps: the order list variant with
 * its three tabs, the combined payment screen with its bill rows and pay-way popups, and the order
 * details demo. The orders and the submitted bill are created through requests first, so the
 * screens show real server records rather than fixed data. Two helpers read state back out:
 * numbers lists a tab's order numbers in display order, and row clicks an entry in the latest
 * popup's list and then settles. Each test opens its own driver and closes it in finally.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import com.talrarex.xbsh.lxsh.http.api.GoodSubmitOrderApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.constants.AppConstants;
import app.home.OrderListFragment;
import app.ui.adapter.OrderListAdapter;
import app.ui.callbacks.ConfirmPaymentActivity;
import app.ui.callbacks.OrderListActivity2;

/** The variant screens show the server's orders and bill, and their buttons act. */
@RunWith(RobolectricTestRunner.class)
public class VariantScreensTest {

    @Test
    public void theOrderListVariantOpensOnTheTabItsStateNamesWithTheServersOrders() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            // One order is left unpaid and a second one is paid. Both calls return the order
            // number.
            String unpaid = steps.order();
            String paid = steps.paidOrder();
            OrderListActivity2 list = driver.launch(OrderListActivity2.class,
                    new Intent(driver.app(), OrderListActivity2.class).putExtra(OrderListActivity2.STATE_KEY, "2"));
            assertEquals(1, list.viewPager.getCurrentItem());
            // The all-orders tab holds both orders, with the paid one, created second, listed
            // first.
            assertEquals(List.of(paid, unpaid), numbers(list, 0));
            // The unpaid and paid tabs each hold only their own order.
            assertEquals(List.of(unpaid), numbers(list, 1));
            assertEquals(List.of(paid), numbers(list, 2));
            // Cancel closes the screen.
            driver.tap("tv_cancel");
            assertTrue(list.isFinishing());
        } finally {
            driver.close();
        }
    }

    /**
     * Takes the fragment for a tab from the pager adapter's getItem and copies the order numbers
     * from its list adapter's data, in display order.
     */
    private static List<String> numbers(OrderListActivity2 list, int index) {
        OrderListFragment tab = (OrderListFragment) ((FragmentPagerAdapter) list.viewPager.getAdapter()).getItem(index);
        List<String> out = new ArrayList<>();
        for (GoPaymentApi.Bean bean : ((OrderListAdapter) tab.recyclerView.getAdapter()).getData()) {
            out.add(bean.getOrder_number());
        }
        return out;
    }

    @Test
    public void theCombinedPaymentVariantShowsTheSubmittedBillAndSwitchesPayWays() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            // Adds 2 of goods detail 10011 from store 101 to the cart. The response's obj.pid
            // identifies the new cart line.
            String line = steps.post("shopcar/shopcar_add", "type", "3", "store_id", "101", "goods_info_detils_id", "10011",
                    "quantity", "2").getAsJsonObject("obj").get("pid").getAsString();
            // Submitting that line returns obj.price_list, which Gson maps into the bean the
            // payment screen expects as its extra.
            GoodSubmitOrderApi.Bean.PriceListBean price = new Gson().fromJson(steps.post("Orderapi/goods_submit_order",
                    "store_type", "1", "json", line, "own_visit", "1").getAsJsonObject("obj").get("price_list"),
                    GoodSubmitOrderApi.Bean.PriceListBean.class);
            // The coupon is set on the bean before launch, so the bill row shows this value and
            // not the server's.
            price.setCoupon_deduction("5.00");
            ConfirmPaymentActivity pay = driver.launch(ConfirmPaymentActivity.class, new Intent(driver.app(),
                    ConfirmPaymentActivity.class).putExtra(AppConstants.SubmitOrdersConstants.dataKey, price));
            // Bill row 3 is the coupon row. Its left and right strings join to the label, then -￥
            // and the 5.00 set above.
            assertEquals("优惠券 -￥5.00", pay.bills.get(3).getLeftString() + " " + pay.bills.get(3).getRightString());

            driver.tap("rel_pay_way");
            // Row 0 of the pay-card popup is WeChat. Choosing it shows the combined payment panel
            // and hides the pay-way row.
            row(driver, R.id.recycle_pop_pay_card, 0);
            assertTrue(pay.wechatSelected);
            assertEquals("微信", pay.payNameText.getText().toString());
            assertEquals(View.VISIBLE, pay.zhzfLayout.getVisibility());
            assertEquals(View.GONE, pay.payWayLayout.getVisibility());

            driver.tap("rel_pay");
            // Row 1 of the second popup switches the shown pay name to Alipay.
            row(driver, R.id.recycle_pop_pay, 1);
            assertEquals("支付宝支付", pay.payNameText.getText().toString());
        } finally {
            driver.close();
        }
    }

    /**
     * Clicks a child view of the given list inside the most recently shown popup, then settles so
     * the click's effects are done before assertions.
     */
    private static void row(AppDriver driver, int listId, int index) {
        ((RecyclerView) shadowOf(driver.app()).getLatestPopupWindow().getContentView().findViewById(listId))
                .getChildAt(index).performClick();
        driver.settle();
    }

    @Test
    public void theOrderDetailsDemoShowsItsStateExpandsAndCopiesTheOrderNumber() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.launch(OrderDetailsActivity.class,
                    new Intent(driver.app(), OrderDetailsActivity.class).putExtra(OrderDetailsActivity.STATE_KEY, "1"));
            assertTrue(driver.texts().containsAll(List.of("等待付款，剩余1时58分50秒", "取消订单", "去付款", "展开更多")));
            // The expand row toggles, and its label changes from "展开更多" to "收起更多".
            driver.tap("lin_zk");
            assertTrue(driver.texts().contains("收起更多"));
            driver.tap("tv_copy");
            ClipboardManager clipboard = (ClipboardManager) driver.app().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copy puts the order number onto the clipboard as the first item of the primary clip.
            assertEquals("21065324654897897987", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            driver.close();
        }
    }
}
