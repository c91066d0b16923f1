/*
 * Takes a photo or records a video with the system camera into a timestamped file, then reports
 * the outcome to the caller's listener. start chooses the output path and passes it to this
 * activity as extras, along with the mode, and registers a result callback. initData picks the
 * capture action, turns the file into a Uri and hands it to the camera app, and handleResult
 * relays the camera's result code. The caller maps RESULT_OK plus an existing file to onSuccess,
 * the custom code -2 to onError, and anything else to onCancel.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import com.hjq.permissions.XXPermissions;
import com.talrarex.xbsh.lxsh.R;
import app.aop.Permission;
import app.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CameraActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initData: the output File, which is passed as Serializable,
     * the video flag, and the message sent back with result code -2.
     */
    public final static String FILE_EXTRA = "file";
    public final static String VIDEO_EXTRA = "video";
    public final static String ERROR_EXTRA = "error";

    /**
     * 启动拍照
     *
     * @param activity                activity对象
     * @param video                   是否录制视频，true：录制视频，false：拍照.
     * @param listener                结果回调
     * @throws NoSuchMethodException
     */
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public static void start(BaseActivity activity, boolean video, OnCameraListener listener) throws NoSuchMethodException {

        // 存放照片的文件夹
        File file = createOutputFile(video);


        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(FILE_EXTRA, file);
        intent.putExtra(VIDEO_EXTRA, video);


        // The lambda captures file, so the caller checks the same path the camera was told to
        // write to. A null listener makes the result get dropped silently.
        activity.startActivityForResult(intent,(resultCode, data) -> {
            if (listener == null) {
                return;
            }

            switch (resultCode) {
                case RESULT_OK:
                    // RESULT_OK alone is not enough: if the camera app reports OK without writing
                    // the file, the result is treated as a cancel.
                    if (file.isFile()) {
                        listener.onSuccess(file);
                    } else {
                        listener.onCancel();
                    }
                    break;
                // -2 is the code initData sets on its failure paths. The generic error string is
                // used when no data Intent comes back and also when the Intent lacks ERROR_EXTRA.
                case -2:
                    // 出错时由相机页面带回错误信息
                    String error = activity.getResources().getString(R.string.common_unknown_error);
                    if (data != null) {
                        error = data.getStringExtra(ERROR_EXTRA);
                    }
                    if (error == null) {
                        error = activity.getResources().getString(R.string.common_unknown_error);
                    }
                    listener.onError(error);
                    break;
                default:
                    listener.onCancel();
                    break;
            }

        });
    }

    public static void startImage(BaseActivity activity, OnCameraListener listener) throws NoSuchMethodException {
        start(activity, false, listener);
    }


    private static File createOutputFile(boolean video) {

        // The preferred folder is DCIM/Camera. If it is absent and mkdirs fails, the external
        // storage root is used instead.
        File parentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        if (parentFile.exists() && parentFile.isDirectory() || parentFile.mkdirs()) {
            // 使用默认目录
        } else {
            // 创建文件夹失败就用系统提供的目录来存放
            parentFile = Environment.getExternalStorageDirectory();
        }
        // Only a path is chosen here and no file is created. The name follows the pattern
        // IMG_yyyyMMdd_HHmmss.jpg, or VID_yyyyMMdd_HHmmss.mp4 for video, with the time resolved to
        // the second.
        return new File(parentFile, (video ? "VID" : "IMG") + "_" + new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + (video ? ".mp4"
                : ".jpg"));
    }


    private void handleResult(File file, int resultCode, Intent data) {


        if (resultCode == RESULT_OK) {
            // Only a successful capture is handed to the media scanner, so the new file can appear
            // in galleries.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, null, null);
        }
        // Only the code is forwarded and the camera's data Intent is dropped, so the caller
        // receives ERROR_EXTRA only from initData's failure paths.
        setResult(resultCode);
        finish();
    }

    /**
     * 监听回调
     */
    public interface OnCameraListener {

        /**
         * 成功回调
         *
         * @param file      拍照或者录制视频的文件
         */
        void onSuccess(File file);

        /**
         * 取消拍照回调
         */
        void onCancel();

        /**
         * 失败回调
         */
        void onError(String details);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 and initView is empty: this screen has no view of its own and only launches
        // the camera and relays its result.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = new Intent();
        String action = getBoolean(VIDEO_EXTRA) ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE;
        intent.setAction(action);
        // Fails with camera_launch_fail when no installed app resolves the capture action, or when
        // the XXPermissions.h check on the three permissions does not pass.
        if (intent.resolveActivity(getPackageManager()) != null && XXPermissions.h(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // Reads the File put by start. It is null when the activity was opened without that
            // extra, which is reported as camera_image_error.
            File file = getSerializable(FILE_EXTRA);
            if (file == null) {
                setResult(-2, new Intent().putExtra(ERROR_EXTRA, getString(R.string.camera_image_error)));
                finish();
                return;
            }
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = AppUtils.getPackageName() + ".provider";
                uri = FileProvider.getUriForFile(this, authority, file);
            } else {
                uri = Uri.fromFile(file);
            }
            // The grant flags let the camera app write the capture through the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, (resultCode, data) -> handleResult(file, resultCode, data));
        } else {
            setResult(-2, new Intent().putExtra(ERROR_EXTRA, getString(R.string.camera_launch_fail)));
            finish();
        }
    }
}
