/*
 * Places orders through OrderSteps, opens the order list from the mine tab and checks which order
 * numbers each pager tab holds, reading them straight from each tab's adapter data. The row
 * buttons are then tapped inside a chosen tab's view. Urging shows a toast. Cancelling or deleting
 * empties its tab after the confirm dialog and a short idle for the server reply. Reordering fills
 * the cart. A cabinet order opens its code and can be received. tab and numbers are
 * package-visible because the refund tests read the refund list the same way.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.home.OrderListFragment;
import app.ui.adapter.OrderListAdapter;

/** The order list from the Mine tab, its tabs by state and its row buttons. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /**
     * Fetches the page fragment from the pager's adapter; the tests read its view, so getItem must
     * hand back the fragment the pager shows.
     */
    static OrderListFragment tab(OrderListActivity list, int index) {
        return (OrderListFragment) ((androidx.fragment.app.FragmentPagerAdapter) list.viewPager.getAdapter()).getItem(index);
    }

    static List<String> numbers(OrderListActivity list, int index) {
        List<String> out = new ArrayList<>();
        // Keeps the adapter's order, so the expected lists below also fix the sort: the later,
        // paid order comes before the unpaid one.
        for (GoPaymentApi.Bean bean : ((OrderListAdapter) tab(list, index).recyclerView.getAdapter()).getData()) {
            out.add(bean.getOrder_number());
        }
        return out;
    }

    @Test
    public void eachTabListsItsOrdersAndTheRowButtonsCancelAndUrge() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            String unpaid = steps.order();
            String paid = steps.paidOrder();
            steps.fromMine("rel_order_list");
            OrderListActivity list = (OrderListActivity) driver.current();
            // Tab 0 holds every order, tab 1 only the unpaid one, tab 2 only the paid one, and tab
            // 3 neither.
            assertEquals(List.of(paid, unpaid), numbers(list, 0));
            assertEquals(List.of(unpaid), numbers(list, 1));
            assertEquals(List.of(paid), numbers(list, 2));
            assertEquals(List.of(), numbers(list, 3));

            // Selects the page before tapping its row button, so the button is on the page that is
            // showing.
            list.viewPager.setCurrentItem(2);
            driver.tapText(tab(list, 2).getView(), "催促商家");
            assertEquals("已提醒商家尽快处理", ShadowToast.getTextOfLatestToast());

            list.viewPager.setCurrentItem(1);
            driver.tapText(tab(list, 1).getView(), "取消订单");
            driver.tapText("确定");
            // Waits for the cancel reply; tab 1 must then be empty, since its only order was
            // cancelled.
            driver.idleFor(Duration.ofSeconds(2));
            assertEquals(List.of(), numbers(list, 1));
            // tv_cancel leaves the list screen, which must then be finishing.
            driver.tap("tv_cancel");
            assertTrue(list.isFinishing());
        } finally {
            driver.close();
        }
    }

    @Test
    public void aFinishedOrderIsDeletedAndOrderedAgainIntoTheCart() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            String done = steps.paidOrder();
            // The server status set here is one under which the row offers reorder and delete, as
            // the taps below need.
            driver.server.setOrderStatus(done, "0029");
            steps.fromMine("rel_order_list");
            OrderListActivity list = (OrderListActivity) driver.current();
            driver.tapText(tab(list, 0).getView(), "再来一单");
            assertTrue(driver.current() instanceof ShopCarActivity);
            // The settle button counts 2, the two shirts of the reordered order.
            assertTrue(driver.texts().contains("去结算(2)"));
            // Returns to the list so the delete tap reaches its row.
            driver.finish();

            driver.tapText(tab(list, 0).getView(), "删除");
            driver.tapText("确定");
            driver.idleFor(Duration.ofSeconds(2));
            assertEquals(List.of(), numbers(list, 0));
        } finally {
            driver.close();
        }
    }

    @Test
    public void aCabinetOrderShowsItsCodeIsReceivedAndAnUnpaidOneCountsDown() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            steps.order();
            // own_visit "3" makes this the cabinet order; the earlier unpaid order stays in tab 1
            // for the countdown check at the end.
            String cabinet = steps.paidOrder("3");
            driver.server.setOrderStatus(cabinet, "0023");
            steps.fromMine("rel_order_list");
            OrderListActivity list = (OrderListActivity) driver.current();
            driver.tapText(tab(list, 0).getView(), "查看开柜码");
            assertTrue(driver.current() instanceof BuffetArkActivity);
            // Some text on the code screen must be exactly six digits; on failure the message
            // lists all the texts.
            assertTrue(driver.texts().toString(), driver.texts().stream().anyMatch(t -> t.matches("\\d{6}")));
            driver.finish();

            driver.tapText(tab(list, 0).getView(), "确认收货");
            driver.tapText("确定");
            driver.idleFor(Duration.ofSeconds(2));
            assertTrue(driver.texts(tab(list, 0).getView()).contains("去评价"));

            driver.tapRow(tab(list, 1).getView().findViewById(R.id.recy_fragment_order), 0);
            // The unpaid order's details start with its payment countdown, expected at zero hours
            // and a minutes figure beginning with 1.
            assertTrue(driver.texts().toString(), driver.texts().get(0).startsWith("等待付款，剩余00时1"));
        } finally {
            driver.close();
        }
    }
}
