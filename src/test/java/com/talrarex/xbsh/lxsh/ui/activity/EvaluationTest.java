package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.OrderListActivityTest.numbers;
import static com.talrarex.xbsh.lxsh.ui.activity.OrderListActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.adapter.PhotoSelectAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** J13 writing an evaluation of an order, J29 my evaluations and replying to them. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /** Puts count images into the device's pictures folder, where the picker looks. */
    private static void pictures(int count) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC + i);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void waitAll(AppDriver driver) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            driver.settle();
        }
    }

    private static EvaluationPageActivity evaluate(OrderSteps steps, AppDriver driver, String number) throws Exception {
        steps.fromMine("lin_dpj");
        OrderListActivity list = (OrderListActivity) driver.current();
        assertEquals(List.of(number), numbers(list, 4));
        steps.tapText(tab(list, 4).getView(), "去评价");
        return (EvaluationPageActivity) driver.current();
    }

    @Test
    public void anEvaluationWithStarsTextAndPhotosIsSentAndRepliedToUnderMyEvaluations() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            String number = steps.paidOrder();
            driver.server.setOrderStatus(number, "0028");
            pictures(2);
            EvaluationPageActivity page = evaluate(steps, driver, number);
            ((RatingBar) page.findViewById(R.id.craft_rating1)).setRating(5);
            ((RatingBar) page.findViewById(R.id.craft_rating2)).setRating(4);
            ((RatingBar) page.findViewById(R.id.craft_rating3)).setRating(4);
            ((EditText) page.findViewById(R.id.tv_context)).setText("洗得很干净");
            steps.tapRow(page.getWindow().getDecorView(), "recycler", 0);
            waitAll(driver);
            assertEquals(3, page.photoRecycler.getAdapter().getItemCount());
            driver.tap("tv_submit");
            waitAll(driver);
            assertTrue(page.isFinishing());
            driver.current().finish();
            driver.settle();
            driver.tap("lin_dpj");
            assertEquals(List.of(), numbers((OrderListActivity) driver.current(), 4));
            driver.current().finish();
            driver.settle();

            driver.tapText("我的评价");
            MyEvaluationActivity mine = (MyEvaluationActivity) driver.current();
            assertTrue(driver.texts().contains("洗得很干净"));
            assertEquals("4.3", mine.evaluationAdapter.getData().get(0).getEvaluation_score());
            assertEquals(2, mine.evaluationAdapter.photoAdapter.getItemCount());
            driver.tapText("追评");
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("谢谢店家");
            driver.tapText("发送");
            assertTrue(driver.texts().contains("谢谢店家"));
        } finally {
            driver.close();
        }
    }

    @Test
    public void noMoreThanSixPhotosArePickedAndTheAddCellGoes() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            OrderSteps steps = new OrderSteps(driver);
            String number = steps.paidOrder();
            driver.server.setOrderStatus(number, "0028");
            pictures(7);
            EvaluationPageActivity page = evaluate(steps, driver, number);
            steps.tapRow(page.getWindow().getDecorView(), "recycler", 0);
            waitAll(driver);
            assertEquals(6, page.photoRecycler.getAdapter().getItemCount());
            assertEquals(6, ((PhotoSelectAdapter) page.photoRecycler.getAdapter()).getData().size());
        } finally {
            driver.close();
        }
    }
}
