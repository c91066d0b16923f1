/*
 * Sets up the app's Glide image loader. When Glide is built it calls applyOptions, which puts a
 * disk cache in a "glide" folder under the app cache directory, enlarges the memory and bitmap
 * caches, and sets default placeholder and error drawables. It then calls registerComponents,
 * which routes URL loads through an OkHttp-based loader. Manifest parsing is turned off.
 */
package com.talrarex.xbsh.lxsh.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.talrarex.xbsh.lxsh.R;

import java.io.File;
import java.io.InputStream;

/**
 *    desc   : 配置 Glide
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * Glide 缓存文件夹名
     */
    private static final String GLIDE_CACHE_DIRECTORY_NAME = "glide";

    /**
     * 内部缓存大小
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 500;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 设置磁盘缓存目录和大小
        File file = new File(context.getCacheDir(), GLIDE_CACHE_DIRECTORY_NAME);
        // A plain file with the folder's name would stop mkdirs from making the folder, so it is
        // deleted first.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // 1024 * 1024 * 500 is 524,288,000 bytes. The lambda is a factory, so Glide builds the
        // cache when it first needs it.
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(file, DISK_CACHE_SIZE));

        // 设置图片缓存大小为默认的 1.2 倍
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // The product is a double and is truncated by the cast. A default of 10,000,000 bytes
        // becomes 12,000,000.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));
        builder.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.image_loading_ic).error(R.drawable.image_error_ic));
    }

    /**
     * Loads from GlideUrl to InputStream use the OkHttpClient returned by d.n.d.a_2.f().c().
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 将底层的 HttpURLConnection 替换成 OkHttp
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpLoader.Factory(d.n.d.a_2.f().c()));
    }

    /**
     * Returning false skips the scan for GlideModule entries in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // 是否解析 AndroidManifest 清单文件
        return false;
    }
}
