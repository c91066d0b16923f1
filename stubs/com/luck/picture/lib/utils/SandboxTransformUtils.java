package com.luck.picture.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for PictureSelector's sandbox helper: copies a file (a path, or a file or content
 * address) into the app's own pictures folder and gives the copy's path, or null when it can't.
 */
public class SandboxTransformUtils {

    public static String copyPathToSandbox(Context context, String url, String mimeType) {
        Uri uri = url.contains("://") ? Uri.parse(url) : Uri.fromFile(new File(url));
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File copy = new File(dir, DateUtils.getCreateFileName("IMG_") + "_" + new File(uri.getPath()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
