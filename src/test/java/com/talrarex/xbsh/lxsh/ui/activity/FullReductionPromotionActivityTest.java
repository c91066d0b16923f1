/*
 * A test opens the 满减 promotion from the laundry entry and checks its tip and its two goods. It
 * then creates a cart line of one shirt on the test server and opens the order screen for it.
 * There, 凑单 adds two more shirts through the promotion page. The result sent back carries the same
 * line, and the order total counts all three shirts.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.home.ShopCarFragment;

/** A promotion opened from a goods row lists its goods; 凑单 adds to the cart, whose true total the order screen shows. */
@RunWith(RobolectricTestRunner.class)
public class FullReductionPromotionActivityTest {

    @Test
    public void aPromotionListsItsGoodsAndMakingUpAddsToTheOrdersTotal() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.home();
            // Logging in first makes the cart and promotion calls below run as this user.
            driver.loggedIn("13912340030", "pw123456");
            driver.tap("rel_laundry_app");
            driver.tap("tv_manjian");
            FullReductionPromotionActivity promotion = (FullReductionPromotionActivity) driver.current();
            assertEquals("洗护满50减10：以下商品满50元减10元", promotion.tipsText.getText().toString());
            // Idling the main looper lets the promotion's goods load and lay out before the rows
            // are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getChildCount counts rows that have been laid out, so both goods must fit on screen.
            assertEquals(2, promotion.recyclerView.getChildCount());

            // 凑单 from the order screen of a cart with one shirt: the two shirts it adds join that line.
            String line = SubmitOrdersActivityTest.find(driver.post("shopcar/shopcar_add", "type", "3", "store_id", "xy",
                    "goods_info_detils_id", "10011", "quantity", "1"), "pid");
            // The order screen is opened straight from that cart line, with no cart screen in
            // between.
            ShopCarFragment.startSubmitOrders(driver.current(), line, 0, "");
            driver.settle();
            SubmitOrdersActivity submit = (SubmitOrdersActivity) driver.current();
            driver.tap("tv_coudan");
            FullReductionPromotionActivity makeUp = (FullReductionPromotionActivity) driver.current();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView goods = makeUp.recyclerView;
            // The add button on the first goods row opens a quantity popup; lin_jia raises the
            // quantity and tv_qr confirms it.
            goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_shop_2).performClick();
            View popup = driver.popup();
            popup.findViewById(R.id.lin_jia).performClick();
            popup.findViewById(R.id.tv_qr).performClick();
            driver.settle();
            // The gap is measured on the whole line: one shirt already in the cart plus the two
            // added makes 3 × 10 = 30, and 50 − 30 = 20.
            assertEquals("已选2件距离满减还差￥20.0", makeUp.tipsText.getText().toString());
            driver.tap("tv_confirm");
            driver.settle();
            // The promotion page hands back the same line id it was given, so the added shirts
            // joined that line rather than starting a new one.
            assertEquals(line, shadowOf(makeUp).getResultIntent().getStringExtra("FullReductionPromotionActivity_Json"));
            // the cart's one line of 3 × 10, below the threshold of 50
            assertEquals("￥30.00", submit.priceText.getText().toString());
        } finally {
            driver.close();
        }
    }
}
