/*
 * Plugs OkHttp into Glide: the factory hands each loader the shared client, each load gets a
 * Fetcher, and the Fetcher sends one asynchronous call with the GlideUrl's address and headers.
 * OkHttp answers through onResponse or onFailure, which pass a stream or an error to Glide's
 * callback. Glide later calls cleanup to close what was opened, or cancel to stop the call.
 */
package com.talrarex.xbsh.lxsh.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide's loader for network images, sending each request through the app's OkHttp client.
 */
public final class OkHttpLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    private OkHttpLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Takes every GlideUrl, whatever its scheme or host.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        // The GlideUrl is also the cache key; width, height and options do not change the request.
        return new LoadData<>(url, new Fetcher(client, url));
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new OkHttpLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    private static final class Fetcher implements DataFetcher<InputStream>, Callback {

        private final Call.Factory client;
        private final GlideUrl url;
        private DataCallback<? super InputStream> callback;
        private ResponseBody body;
        private InputStream stream;
        /**
         * Volatile because cancel may run on a different thread from the one that set it.
         */
        private volatile Call call;

        Fetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder request = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueue, so a quick response never finds the callback null.
            this.callback = callback;
            call = client.newCall(request.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Kept even on failure, so cleanup can close it.
            body = response.body();
            if (response.isSuccessful() && body != null) {
                // ContentLengthInputStream checks the bytes read against the declared length; a
                // length of -1 means the length is unknown, and no check is made.
                stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
                callback.onDataReady(stream);
            } else {
                // A non-2xx reply, such as 404, fails with an HttpException carrying its message
                // and code.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // The data was already handed on; nothing is left to release.
            }
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            // Read once into a local, so the null check and the cancel see the same call; it is
            // null if loadData has not run.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Marks the data as fetched from the network, which Glide weighs when it decides what
            // to cache on disk.
            return DataSource.REMOTE;
        }
    }
}
