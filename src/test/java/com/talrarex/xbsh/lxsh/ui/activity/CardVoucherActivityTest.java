/*
 * Checks each coupon filter for the shared test user. After each filter tap it reads coupon names
 * straight from the adapter's data. Coupon states on the server are changed in between, so each
 * filter has something of its own to show.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivityTest.MOBILE;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CouponListApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

/** Each coupon filter (全部/待使用/已使用/已过期) shows only its coupons. */
@RunWith(RobolectricTestRunner.class)
public class CardVoucherActivityTest {

    @Test
    public void eachCouponFilterShowsOnlyItsCoupons() throws Exception {
        AppDriver driver = AddressManageActivityTest.openMine();
        try {
            // A new user's coupons: 洗护满50减8 and 烘焙无门槛5元 (coupons), 洗护免运费 (a freight voucher).
            driver.server.setCouponState(MOBILE, "洗护满50减8", "2");
            driver.tap("lin_mine__card_voucher");
            // 全部 shows two, so the freight voucher is not in this list.
            assertEquals(2, shown(driver).size());
            driver.tapText("待使用");
            assertEquals(List.of("烘焙无门槛5元"), shown(driver));
            driver.tapText("已使用");
            assertEquals(List.of("洗护满50减8"), shown(driver));
            // State 3 expires the other coupon before the expired filter is opened.
            driver.server.setCouponState(MOBILE, "烘焙无门槛5元", "3");
            driver.tapText("已过期");
            assertEquals(List.of("烘焙无门槛5元"), shown(driver));
        } finally {
            driver.close();
        }
    }

    /** The coupons the list shows. */
    private static List<String> shown(AppDriver driver) {
        // Reads the adapter's data rather than row views, so items not laid out still count.
        RecyclerView rows = driver.current().findViewById(R.id.recy_fragment_order);
        List<String> names = new ArrayList<>();
        for (Object coupon : ((CouponAdapter) rows.getAdapter()).getData()) {
            names.add(((CouponListApi.Bean) coupon).getCoupon_name());
        }
        return names;
    }
}
