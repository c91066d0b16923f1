/*
 * Robolectric tests drive the app through AppDriver to rate a finished order with stars, text and
 * photos picked from the device's pictures, then find that evaluation under 我的评价 and add a
 * follow-up to it. evaluate() sets up what both tests need: a paid order, its status changed on
 * the test server, a given number of pictures on the device, and the evaluation page opened from
 * the Mine tab's list. waitAll gives the photo loading and the submit request time to finish
 * before each check.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.OrderListActivityTest.numbers;
import static com.talrarex.xbsh.lxsh.ui.activity.OrderListActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapter.PhotoSelectAdapter;

import java.time.Duration;
import java.util.List;

/** Writing an evaluation of an order, my evaluations and replying to them. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Ten idles of 300 ms each, 3 s in all, so queued image loads and network replies are done
     * before the caller asserts.
     */
    private static void waitAll(AppDriver driver) {
        for (int i = 0; i < 10; i++) {
            driver.idleFor(Duration.ofMillis(300));
        }
    }

    /** A paid order, finished, evaluated from the Mine tab's 待评价 with that many pictures on the device. */
    private static EvaluationPageActivity evaluate(AppDriver driver, int pictures) throws Exception {
        OrderSteps steps = new OrderSteps(driver);
        String number = steps.paidOrder();
        // The status is set before the list is opened, so the list's tab 4 shows this order.
        driver.server.setOrderStatus(number, "0028");
        driver.pictures(pictures);
        steps.fromMine("lin_dpj");
        OrderListActivity list = (OrderListActivity) driver.current();
        // The tab must hold exactly this order, so the 去评价 tap below lands on its row.
        assertEquals(List.of(number), numbers(list, 4));
        driver.tapText(tab(list, 4).getView(), "去评价");
        return (EvaluationPageActivity) driver.current();
    }

    @Test
    public void anEvaluationWithStarsTextAndPhotosIsSentAndRepliedToUnderMyEvaluations() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            EvaluationPageActivity page = evaluate(driver, 2);
            ((RatingBar) page.findViewById(R.id.craft_rating1)).setRating(5);
            ((RatingBar) page.findViewById(R.id.craft_rating2)).setRating(4);
            ((RatingBar) page.findViewById(R.id.craft_rating3)).setRating(4);
            // Stars alone leave submit disabled; the typed text comes next.
            assertFalse(page.findViewById(R.id.tv_submit).isEnabled());
            driver.type("tv_context", "洗得很干净");
            // Row 0 of the empty photo grid is the add cell, which opens the picker; pick(0, 1)
            // chooses the first two pictures.
            driver.tapRow(page.findViewById(R.id.recycler), 0);
            driver.pick(0, 1);
            waitAll(driver);
            // Three cells: the two photos plus the add cell, which stays while fewer than six are
            // picked.
            assertEquals(3, page.photoRecycler.getAdapter().getItemCount());
            driver.tap("tv_submit");
            waitAll(driver);
            // A finishing page means the submit was accepted.
            assertTrue(page.isFinishing());
            driver.finish();
            driver.tap("lin_dpj");
            // Once evaluated, the order leaves tab 4, which is now empty.
            assertEquals(List.of(), numbers((OrderListActivity) driver.current(), 4));
            driver.finish();

            driver.tapText("我的评价");
            MyEvaluationActivity mine = (MyEvaluationActivity) driver.current();
            assertTrue(driver.texts().contains("洗得很干净"));
            // The score is the mean of the three stars: (5 + 4 + 4) / 3 = 4.33, shown to one
            // decimal as 4.3.
            assertEquals("4.3", mine.evaluationAdapter.getData().get(0).getEvaluation_score());
            // Only the two photos are listed here; there is no add cell.
            assertEquals(2, mine.evaluationAdapter.photoAdapter.getItemCount());
            driver.tapRow(mine.evaluationAdapter.photoRecycler, 1);
            waitAll(driver);
            // Tapping the second photo opens the preview on page 2 of 2.
            assertTrue(driver.texts().contains("2/2"));
            // The pager's first child is the RecyclerView that holds its pages, so page 1 can be
            // fetched by adapter position.
            RecyclerView pages = (RecyclerView) ((ViewGroup) driver.view("vp_image_preview_pager")).getChildAt(0);
            ImageView photo = (ImageView) pages.findViewHolderForAdapterPosition(1).itemView;
            // the device's 4:3 picture, scaled to the screen's width
            Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
            // Cross-multiplying checks 4:3 without dividing, so it never rounds; for example, 1080
            // × 810 gives 4 × 810 = 3 × 1080 = 3240.
            assertEquals(4 * shown.getHeight(), 3 * shown.getWidth());
            driver.finish();
            // 追评 opens the reply box on the evaluation just shown, and 发送 posts it to that list.
            driver.tapText("追评");
            driver.type("et_comment", "谢谢店家");
            driver.tapText("发送");
            assertTrue(driver.texts().contains("谢谢店家"));
        } finally {
            // Closing in finally releases the driver even when an assertion fails.
            driver.close();
        }
    }

    @Test
    public void noMoreThanSixPhotosArePickedAndTheAddCellGoes() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            // Seven pictures are available, one more than the limit.
            EvaluationPageActivity page = evaluate(driver, 7);
            driver.tapRow(page.findViewById(R.id.recycler), 0);
            driver.pick(0, 1, 2, 3, 4, 5, 6);
            waitAll(driver);
            // With six photos picked, the add cell is gone: the cell count equals the six photos
            // in the adapter's data.
            assertEquals(6, page.photoRecycler.getAdapter().getItemCount());
            assertEquals(6, ((PhotoSelectAdapter) page.photoRecycler.getAdapter()).getData().size());
        } finally {
            driver.close();
        }
    }
}
