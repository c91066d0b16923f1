/*
 * Singleton file helper with three jobs. It reads a whole file into a byte array, picks a
 * umeng_cache directory on external storage, and creates a fresh cache file there. The file is
 * named after a hex digest of the current time with a .jpg suffix, and b() ties the steps together
 * by joining the directory from c() with the name from d(). The constructor records the app's
 * internal cache path, which c() uses as a last fallback.
 */
package com.umeng.socialize.b.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {

    /**
     * Created eagerly when the class loads, so a() normally returns this shared object.
     */
    private static b_2 b = new b_2();

    /**
     * Stays empty if getCanonicalPath throws; in that case c() falls back to
     * DefaultClass.getString().
     */
    private String a = "";

    private b_2() {

        try {
            a = ContextUtil.getContext().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    /**
     * The new-instance branch gives a separate object that is not stored in b.
     */
    public static b_2 a() {

        if (b != null) {
            return b;
        }
        return new b_2();
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1; on any Throwable it logs the error
     * and returns DefaultClass.getBytes() instead of throwing.
     */
    public byte[] a(File file) {

        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new FileInputStream(file);
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            return DefaultClass.getBytes();
        } finally {

            // Both streams are closed in finally; an IOException while closing is only logged and
            // does not change the returned value.
            try {

                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE,e);
            }
        }

    }


    /**
     * 创建缓存文件
     */
    public File b() throws IOException {
        // An existing file with the same name is deleted first, so the caller always gets a newly
        // created empty file.
        File f = new File(c(), d());
        if (f.exists()) {
            f.delete();
        }
        f.createNewFile();
        return f;
    }

    public File c() throws IOException {
        String externalPath;
        // From Android 10 the app-specific external files directory is used. Older versions use
        // the external storage root when its canonical path is non-empty, otherwise the internal
        // cache path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 设备 Android 10 返回 /storage/emulated/0/Android/data/包名/files
            externalPath = ContextUtil.getContext().getExternalFilesDir(null).getPath();
        } else if (Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            externalPath = Environment.getExternalStorageDirectory().getCanonicalPath();
        }else{
            externalPath =  !TextUtils.isEmpty(a) ? a : DefaultClass.getString();
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        }

        // For example, an externalPath of "/data/x" gives "/data/x/umeng_cache/"; missing parent
        // directories are created too.
        File dir = new File(externalPath +"/umeng_cache/");

        if(!dir.exists()){
            dir.mkdirs();
        }

        return dir;

    }



    /**
     * 创建缓存文件名称
     */
    public String d() {
        // Two calls in the same millisecond produce the same name, so b() would delete and
        // recreate the earlier file.
        long currentTime = System.currentTimeMillis();
        String md5Str = SocializeUtils.hexdigest(String.valueOf(currentTime));

        StringBuilder time = new StringBuilder().append(md5Str).append(".jpg");
        return time.toString();
    }


}
