/*
 * Runs a crop with no screen of its own. start packs the file and ratio into an intent and
 * registers a result handler. initData decodes the file, cuts a centred region of the ratio and
 * writes it as a JPEG in the cache folder. It then finishes with RESULT_OK and the file's URI and
 * name, or with RESULT_ERROR and a message when decoding or writing fails. The handler in start
 * turns those results into the CropCallback calls.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.talrarex.xbsh.lxsh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.aop.Permission;
import app.base.BaseActivity;
import app.ui.callbacks.ImageCropHelper;

/**
 * Screen with no layout. It cuts the largest centred part of the given ratio out of an image,
 * saves it as a new JPEG file and passes it back to CropCallback.
 */
public final class ImageCropActivity extends BaseActivity {

    private static final String FILE_KEY = "file";
    private static final String RATIO_X_KEY = "ratioX";
    private static final String RATIO_Y_KEY = "ratioY";
    private static final String URI_KEY = "uri";
    private static final String NAME_KEY = "name";
    private static final String ERROR_KEY = "error";
    /** The result code of a crop that failed; the reason is under ERROR_KEY. */
    private static final int RESULT_ERROR = -2;

    /** Crops the image file to ratioX:ratioY (both 0: the whole image). */
    @Permission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, File file, int ratioX, int ratioY, CropCallback callback) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(FILE_KEY, file);
        intent.putExtra(RATIO_X_KEY, ratioX);
        intent.putExtra(RATIO_Y_KEY, ratioY);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // RESULT_ERROR is -2, apart from RESULT_OK (-1) and RESULT_CANCELED (0), so a failure
            // is not taken for a cancel.
            if (resultCode == RESULT_OK && data != null) {
                callback.onCropResult(data.getParcelableExtra(URI_KEY), data.getStringExtra(NAME_KEY));
            } else if (resultCode == RESULT_ERROR && data != null) {
                callback.onCropError(data.getStringExtra(ERROR_KEY));
            } else {
                callback.onCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        File source = getSerializable(FILE_KEY);
        Bitmap image = source == null ? null : BitmapFactory.decodeFile(source.getPath());
        if (image == null) {
            fail();
            return;
        }
        int ratioX = getIntent().getIntExtra(RATIO_X_KEY, 0);
        int ratioY = getIntent().getIntExtra(RATIO_Y_KEY, 0);
        int width = image.getWidth();
        int height = image.getHeight();
        // A ratio applies only when both parts are positive; otherwise the whole image is kept.
        if (ratioX > 0 && ratioY > 0) {
            // Cross-multiplying compares width/height with ratioX/ratioY without division.
            // 4000x3000 at 1:1 is too wide, so width becomes 3000 and the left edge 500. 1000x1000
            // at 16:9 is not, so height becomes 1000*9/16 = 562 with the fraction dropped, and the
            // top edge is 219.
            if (width * ratioY > height * ratioX) {
                width = height * ratioX / ratioY;
            } else {
                height = width * ratioY / ratioX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2,
                width, height);
        // Named by the current time; the file sits in the cache folder that
        // FileSizeUtils.clearCache empties.
        File output = new File(getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream, and a failure to write or to close ends in fail.
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            fail();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(URI_KEY, Uri.fromFile(output)).putExtra(NAME_KEY, output.getName()));
        finish();
    }

    private void fail() {
        setResult(RESULT_ERROR, new Intent().putExtra(ERROR_KEY, getString(R.string.image_crop_error)));
        finish();
    }

    /** Hears the cropped image (its file URI and name), a failure, or a cancel. */
    public interface CropCallback {

        void onCropResult(Uri fileUri, String fileName);

        void onCropError(String details);

        /**
         * Implementations that don't override onCancel pass themselves to
         * ImageCropHelper.onCropDone.
         */
        default void onCancel() {
            ImageCropHelper.onCropDone(this);
        }
    }
}
