/*
 * Walks a paid order from the order list into its details, receipt and refund screens, then checks
 * the refund list and its timeline screen. Refunds are also listed by OrderListActivity, so the
 * order list helpers read its tabs by order number. Revoking a refund closes its details and
 * empties the list's first tab. A refund set up through OrderSteps, with a server status, shows up
 * in the second tab and is deleted there.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.OrderListActivityTest.numbers;
import static com.talrarex.xbsh.lxsh.ui.activity.OrderListActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Order details and receipt, applying for a refund, the refund list, its timeline, revoke and delete. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void aPaidOrderShowsItsReceiptAndARefundIsAppliedForListedAndRevoked() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            String paid = steps.paidOrder();
            // lin_dfw opens the order list; tab 2 holds the paid order, the only one, at row 0.
            steps.fromMine("lin_dfw");
            OrderListActivity orders = (OrderListActivity) driver.current();
            driver.tapRow(tab(orders, 2).getView().findViewById(R.id.recy_fragment_order), 0);
            assertTrue(driver.current() instanceof OrderDetailsGoPaymentActivity);
            driver.tap("tv_check_the_receipts");
            assertTrue(driver.current() instanceof CheckTheReceiptsActivity);
            // The receipt shows ￥20.00 paid for the two shirts of OrderSteps.order.
            assertTrue(driver.texts().containsAll(List.of("支付金额:", "￥20.00")));
            driver.finish();

            driver.tap("tv_apply_refund");
            driver.tap("tv_submit");
            // Submitting with no reason chosen is refused with a toast, and the apply screen
            // stays.
            assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
            assertTrue(driver.current() instanceof ApplyRefundActivity);
            driver.tap("lin_apply_yy");
            driver.tapText("服务不满意");
            driver.tap("tv_submit");
            // Waits for the submit reply before the refund state screen is expected.
            driver.idleFor(Duration.ofSeconds(2));
            assertTrue(driver.current() instanceof RefundStateActivity);

            driver.tap("tv_fh");
            // tv_fh leaves the state screen, and lin_tkh opens the refund list.
            driver.tap("lin_tkh");
            OrderListActivity refunds = (OrderListActivity) driver.current();
            assertEquals(List.of(paid), numbers(refunds, 0));
            driver.tapRow(tab(refunds, 0).getView().findViewById(R.id.recy_fragment_order), 0);
            assertTrue(driver.current() instanceof ServiceSingleDetailsActivity);
            assertTrue(driver.texts().containsAll(List.of("提交申请", "客服审核", "正在退款", "退款完成", "服务不满意")));
            ServiceSingleDetailsActivity details = (ServiceSingleDetailsActivity) driver.current();
            driver.tapText("撤销退款");
            driver.idleFor(Duration.ofSeconds(2));
            // Revoking closes the details screen, and the refund list reloads without the order.
            assertTrue(details.isFinishing());
            assertEquals(List.of(), numbers(refunds, 0));
        } finally {
            driver.close();
        }
    }

    @Test
    public void aFinishedRefundIsDeletedFromTheRecords() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            String paid = steps.paidOrder();
            String refund = steps.refund(paid, "91");
            // The refund's status is set on the server so that the record lands in the list's
            // second tab, which offers delete.
            driver.server.setRefundStatus(refund, "0043");
            steps.fromMine("lin_tkh");
            OrderListActivity refunds = (OrderListActivity) driver.current();
            // Selects the second page first so its row button is on screen.
            refunds.viewPager.setCurrentItem(1);
            assertEquals(List.of(paid), numbers(refunds, 1));
            driver.tapText(tab(refunds, 1).getView(), "删除记录");
            driver.tapText("确定");
            driver.idleFor(Duration.ofSeconds(2));
            assertEquals(List.of(), numbers(refunds, 1));
        } finally {
            driver.close();
        }
    }
}
