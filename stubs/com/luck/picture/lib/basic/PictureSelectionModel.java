package com.luck.picture.lib.basic;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for PictureSelector's picker (not served by a registry; this host has no gallery
 * screen). forResult picks the still images in the device's pictures folder
 * (Environment.DIRECTORY_PICTURES), newest first, as many as may be selected (without GIF, WebP or
 * BMP files unless allowed), or cancels when there are fewer than the minimum. Then, as the
 * library does, it has each copied by the sandbox engine and compressed by the compress engine,
 * and hands the list to the listener on the main thread.
 */
public final class PictureSelectionModel {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private boolean gif = true;
    private boolean webp = true;
    private boolean bmp = true;
    private boolean pageSyncAlbumCount;
    private CompressFileEngine compressEngine;
    private UriToFileTransformEngine sandboxEngine;
    private ImageEngine imageEngine;

    PictureSelectionModel(Context context, int mimeType) {
        this.context = context;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        PictureSelectionConfig.selectorStyle = style;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        sandboxEngine = engine;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int min) {
        minSelectNum = min;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel isWebp(boolean webp) {
        this.webp = webp;
        return this;
    }

    public PictureSelectionModel isBmp(boolean bmp) {
        this.bmp = bmp;
        return this;
    }

    public PictureSelectionModel isPageSyncAlbumCount(boolean sync) {
        pageSyncAlbumCount = sync;
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final ArrayList<LocalMedia> picked = pick();
        if (picked.isEmpty() || picked.size() < minSelectNum) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
            return;
        }
        toSandbox(picked, new Runnable() {
            @Override
            public void run() {
                compress(picked, new Runnable() {
                    @Override
                    public void run() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(picked);
                            }
                        });
                    }
                });
            }
        });
    }

    private ArrayList<LocalMedia> pick() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> images = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile() && mimeType(file) != null) {
                images.add(file);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        int max = selectionMode == SelectModeConfig.SINGLE ? 1 : maxSelectNum;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : images.subList(0, Math.min(max, images.size()))) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            picked.add(new LocalMedia(Uri.fromFile(file).toString(), file.getAbsolutePath(), mimeType(file),
                    bounds.outWidth, bounds.outHeight));
        }
        return picked;
    }

    private String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (Arrays.asList("jpg", "jpeg").contains(extension)) {
            return "image/jpeg";
        }
        boolean allowed = extension.equals("png") || extension.equals("gif") && gif
                || extension.equals("webp") && webp || extension.equals("bmp") && bmp;
        return allowed ? "image/" + extension : null;
    }

    private void toSandbox(final List<LocalMedia> picked, final Runnable then) {
        if (sandboxEngine == null) {
            then.run();
            return;
        }
        final int[] left = {picked.size()};
        for (final LocalMedia media : picked) {
            sandboxEngine.onUriToFileAsyncTransform(context, media.getPath(), media.getMimeType(),
                    new OnKeyValueResultCallbackListener() {
                        @Override
                        public void onCallback(String srcPath, String resultPath) {
                            media.setSandboxPath(resultPath);
                            if (--left[0] == 0) {
                                then.run();
                            }
                        }
                    });
        }
    }

    private void compress(final List<LocalMedia> picked, final Runnable then) {
        if (compressEngine == null) {
            then.run();
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        for (LocalMedia media : picked) {
            sources.add(Uri.fromFile(new File(source(media))));
        }
        final int[] left = {picked.size()};
        compressEngine.onStartCompress(context, sources, new OnKeyValueResultCallbackListener() {
            @Override
            public void onCallback(String srcPath, String resultPath) {
                for (LocalMedia media : picked) {
                    String source = source(media);
                    if (source.equals(srcPath) || Uri.fromFile(new File(source)).toString().equals(srcPath)) {
                        media.setCompressPath(resultPath);
                    }
                }
                if (--left[0] == 0) {
                    then.run();
                }
            }
        });
    }

    /** What is compressed: the sandbox copy when there is one, else the picked file. */
    private static String source(LocalMedia media) {
        return media.getSandboxPath() != null ? media.getSandboxPath() : media.getRealPath();
    }
}
