/*
 * Covers the media screens: a video picked from the Movies folder opens in the player and an error
 * ends it, a picture is picked in the image selector, and the camera screen hands capture to
 * another app and reports back. Files are written into Robolectric's emulated external storage
 * first so the pickers find them. The camera test records every listener callback in order, so a
 * wrong or extra callback fails the final list comparison. Each test opens its own driver and
 * closes it in finally.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A video picked from the Movies folder plays through PlayerView; a picture is picked; the camera screen hands capture on. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndCameraTest {

    @Test
    public void aPickedVideoPlaysAndOneThatCannotPlayEndsThePlayerAfterItsMessage() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            movies.mkdirs();
            File clip = new File(movies, "clip.mp4");
            // A non-empty file with a .mp4 name is enough here, because ShadowVideoView records
            // the path and state without decoding the file.
            Files.write(clip.toPath(), new byte[2048]);
            driver.launch(VideoSelectActivity.class, new Intent(driver.app(), VideoSelectActivity.class));
            driver.tap("iv_video_select_check");
            // The commit label counts selected items against the limit, so one checked video gives
            // 1/1.
            assertTrue(driver.texts().contains("完成(1/1)"));
            driver.tap("btn_video_select_commit");

            Activity player = driver.current();
            assertTrue(player instanceof VideoPlayActivity);
            assertTrue(driver.texts().contains("clip.mp4"));
            // The player view holds a VideoView as its first child. Its shadow exposes the path it
            // was given and its playback state.
            ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(R.id.pv_video_play_view)).getChildAt(0));
            assertEquals(clip.getPath(), video.getVideoPath());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

            // The error listener is called directly with what 1 and extra -1004. The message
            // quotes both codes as given.
            video.getOnErrorListener().onError(null, 1, -1004);
            driver.settle();
            assertTrue(driver.texts().contains("未知错误 (1, -1004)"));
            // Confirming the error message finishes the player.
            driver.tap("tv_message_confirm");
            assertTrue(player.isFinishing());
        } finally {
            driver.close();
        }
    }

    @Test
    public void tappingAPicturesCheckBoxPicksIt() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            // One picture is prepared, so the selector shows a single check box.
            driver.pictures(1);
            driver.launch(ImageSelectActivity.class, new Intent(driver.app(), ImageSelectActivity.class));
            driver.tap("iv_image_select_check");
            assertTrue(driver.texts().contains("完成(1/1)"));
            // The commit button is enabled once at least one picture is picked.
            assertTrue(driver.view("btn_image_select_commit").isEnabled());
        } finally {
            driver.close();
        }
    }

    @Test
    public void aPhotoTheCaptureAppWritesComesBackAndWithoutSuchAnAppTheCameraCannotStart() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            // as on a device, DCIM lies under the external storage root (this host keeps the two apart)
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
            // All three permissions are granted up front, so the camera screen goes straight to
            // starting capture.
            shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // AboutActivity serves only as the activity the camera screen is started from.
            AboutActivity host = driver.launch(AboutActivity.class, new Intent(driver.app(), AboutActivity.class));
            List<String> heard = new ArrayList<>();
            CameraActivity.OnCameraListener listener = new CameraActivity.OnCameraListener() {
                @Override
                public void onSuccess(File file) {
                    heard.add("photo " + file.getName());
                }

                @Override
                public void onCancel() {
                    heard.add("cancel");
                }

                @Override
                public void onError(String details) {
                    heard.add(details);
                }
            };
            // No app resolves the capture intent yet, so the listener gets the error text and
            // nothing else.
            CameraActivity.start(host, false, listener);
            driver.settle();
            assertEquals(List.of("无法启动相机"), heard);

            ResolveInfo captureApp = new ResolveInfo();
            captureApp.activityInfo = new ActivityInfo();
            captureApp.activityInfo.packageName = "camera.app";
            captureApp.activityInfo.name = "camera.app.Capture";
            // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report
            // a capture app.
            shadowOf(driver.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), captureApp);
            CameraActivity.start(host, false, listener);
            driver.settle();
            CameraActivity camera = (CameraActivity) driver.current();
            ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
            // The capture app is given a content URI under the app's own provider authority rather
            // than a file path.
            Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.talrarex.xbsh.lxsh.provider", output.getAuthority());
            // The target file travels in the camera screen's own intent. Writing bytes to it
            // stands in for the capture app saving the photo.
            File photo = (File) camera.getIntent().getSerializableExtra(CameraActivity.FILE_EXTRA);
            Files.write(photo.toPath(), new byte[16]);
            // RESULT_OK sent back to the camera screen turns into onSuccess with that same file,
            // appended after the earlier error.
            shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
            driver.settle();
            assertEquals(List.of("无法启动相机", "photo " + photo.getName()), heard);
        } finally {
            driver.close();
        }
    }
}
