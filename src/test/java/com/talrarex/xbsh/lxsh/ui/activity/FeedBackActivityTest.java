package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivityTest.MOBILE;
import static com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** J22: feedback of a chosen type with a photo from the pictures folder reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void feedbackWithATypeAndAPhotoIsSentAndTheFinishTipShows() throws Exception {
        AppDriver driver = AddressManageActivityTest.openMine();
        try {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Files.write(new File(pictures, "stain.jpg").toPath(), jpeg.toByteArray());

            driver.tapText("意见反馈");
            Activity feedback = driver.current();
            driver.tap("rel_type");
            driver.tapText("服务问题");
            type(feedback, R.id.tv_context, "衬衫洗后有污渍");
            type(feedback, R.id.et_phone, MOBILE);
            RecyclerView photos = feedback.findViewById(R.id.recycler);
            photos.getChildAt(0).performClick();
            driver.settle();
            assertEquals(2, photos.getAdapter().getItemCount());
            driver.tap("tv_submit");

            assertTrue(driver.texts().contains("反馈成功"));
            List<Map<String, Object>> sent = driver.server.feedback(MOBILE);
            assertEquals(1, sent.size());
            assertEquals("96", sent.get(0).get("feedback"));
            assertEquals("衬衫洗后有污渍", sent.get(0).get("content"));
            assertEquals(MOBILE, sent.get(0).get("phone"));
            assertEquals(1, ((List<?>) sent.get(0).get("image")).size());
        } finally {
            driver.close();
        }
    }
}
