/*
 * Shows a list of image paths or addresses full screen, one per page, starting at a chosen one,
 * with a page-number indicator. The static start methods put the list and the starting index into
 * the intent. initData reads them back, fills a PreviewAdapter, and keeps the indicator in step
 * with the pager as pages change.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.talrarex.xbsh.lxsh.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseActivity;
import app.ui.adapter.PreviewAdapter;

/**
 *    desc   : 查看大图: the images (paths or addresses) page by page, zoomable, from the one tapped.
 */
public final class ImagePreviewActivity extends BaseActivity {

    private static final String IMAGES_KEY = "images";
    private static final String INDEX_KEY = "index";

    private ViewPager2 imagePager;
    private TextView indicatorText;

    /**
     * A single image becomes a one-item list opened at index 0.
     */
    public static void start(Context context, String url) {
        start(context, Collections.singletonList(url), 0);
    }

    public static void start(Context context, List<String> urls, int position) {
        // A null or empty list opens nothing, so initData always gets at least one image.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The intent extra needs an ArrayList, so any other List kind is copied into one.
        intent.putStringArrayListExtra(IMAGES_KEY, new ArrayList<>(urls));
        intent.putExtra(INDEX_KEY, position);
        // Android needs a new task when an activity is started from a context that is not itself
        // an activity, such as an application context or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        imagePager = findViewById(R.id.vp_image_preview_pager);
        indicatorText = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {
        List<String> images = getIntent().getStringArrayListExtra(IMAGES_KEY);
        PreviewAdapter adapter = new PreviewAdapter(this);
        for (String image : images) {
            adapter.addItem(image);
        }
        imagePager.setAdapter(adapter);
        // The callback is registered before the starting page is set, so the jump to that page can
        // update the indicator. The position is zero-based: the third of five images passes 3 and
        // 5 to the indicator string.
        imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorText.setText(getString(R.string.image_preview_indicator, position + 1, images.size()));
            }
        });
        // false jumps straight to the page without scrolling through the pages before it. With no
        // index extra, the first page is shown.
        imagePager.setCurrentItem(getIntent().getIntExtra(INDEX_KEY, 0), false);
    }
}
