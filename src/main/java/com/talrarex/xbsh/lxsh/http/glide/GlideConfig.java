package com.talrarex.xbsh.lxsh.http.glide;

import android.content.Context;

import b.b.k0;

import com.talrarex.xbsh.lxsh.R;

import d.e.a.d_2;
import d.e.a.p.c_2;
import d.e.a.s.p.a0.k_2;
import d.e.a.s.p.b0.e_2;
import d.e.a.s.p.b0.i_2;
import d.e.a.s.p.b0.l_2;
import d.e.a.s.q.g_2;
import d.e.a.u.a_2;

import java.io.File;
import java.io.InputStream;

/**
 *    desc   : 配置 Glide
 */
@c_2
public final class GlideConfig extends a_2 {

    /**
     * Glide 缓存文件夹名
     */
    private static final String GLIDE_CACHE_DIRECTORY_NAME = "glide";

    /**
     * 内部缓存大小
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 500;

    @Override
    public void a(@k0 Context context, @k0 d_2 builder) {
        // 设置磁盘缓存目录和大小
        File file = new File(context.getCacheDir(), GLIDE_CACHE_DIRECTORY_NAME);
        // A plain file left under this name would block creating the directory, so it is removed
        // first.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // The disk cache is capped at 1024 * 1024 * 500 bytes, which is 524,288,000 bytes.
        builder.j(() -> e_2.d(file, DISK_CACHE_SIZE));

        // 设置图片缓存大小为默认的 1.2 倍
        l_2 calculator = new l_2.a_2(context).a();
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        // The cast truncates, so a default of 10,000,000 bytes gives 12,000,000 and an odd
        // fraction is dropped.
        builder.q(new i_2((int) (defaultMemoryCacheSize * 1.2)));
        builder.e(new k_2((int) (defaultBitmapPoolSize * 1.2)));
        builder.h(new d.e.a.w.i_2().w0(R.drawable.image_loading_ic).x(R.drawable.image_error_ic));
    }

    @Override
    public void b(@k0 Context context, @k0 d.e.a.c_2 glide, @k0 d.e.a.l_2 registry) {
        // 将底层的 HttpURLConnection 替换成 OkHttp
        registry.y(g_2.class, InputStream.class,
                new OkHttpLoader.Factory(d.n.d.a_2.f().c()));
    }

    /**
     * Returning false means modules are not also read from the manifest, so only annotated modules
     * apply.
     */
    @Override
    public boolean c() {
        // 是否解析 AndroidManifest 清单文件
        return false;
    }
}
