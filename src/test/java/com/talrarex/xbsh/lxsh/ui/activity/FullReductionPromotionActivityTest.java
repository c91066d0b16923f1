package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.constants.AppConstants;

/** J6: a promotion opened from a goods row lists its goods; 凑单 hands the added cart line back. */
@RunWith(RobolectricTestRunner.class)
public class FullReductionPromotionActivityTest {

    @Test
    public void aPromotionListsItsGoodsAndMakingUpReturnsTheAddedLine() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.home();
            driver.loggedIn("13912340030", "pw123456");
            driver.tap("rel_laundry_app");
            driver.tap("tv_manjian");
            FullReductionPromotionActivity promotion = (FullReductionPromotionActivity) driver.current();
            assertEquals("洗护满50减10：以下商品满50元减10元", promotion.tipsText.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(2, promotion.recyclerView.getChildCount());

            // 凑单 as the order screen opens it: 50 short of the threshold, the added line comes back.
            FullReductionPromotionActivity makeUp = driver.launch(FullReductionPromotionActivity.class,
                    new Intent(driver.app(), FullReductionPromotionActivity.class)
                            .putExtra(AppConstants.FullReductionConstants.typeKey, AppConstants.FullReductionConstants.typeThree)
                            .putExtra("AppLaundryActivity", "3")
                            .putExtra(AppConstants.FullReductionConstants.manjianKey, "50.0"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView goods = makeUp.recyclerView;
            goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_shop_2).performClick();
            View popup = driver.popup();
            popup.findViewById(R.id.lin_jia).performClick();
            popup.findViewById(R.id.tv_qr).performClick();
            driver.settle();
            assertEquals("已选2件距离满减还差￥30.0", makeUp.tipsText.getText().toString());
            driver.tap("tv_confirm");
            Intent result = shadowOf(makeUp).getResultIntent();
            String lines = result.getStringExtra("FullReductionPromotionActivity_Json");
            assertTrue(lines, lines.matches("\\w+"));
        } finally {
            driver.close();
        }
    }
}
