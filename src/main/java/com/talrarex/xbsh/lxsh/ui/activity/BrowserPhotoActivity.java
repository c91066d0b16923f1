/*
 * Opens an image address in the browser screen under a given title; the caller is an activity, so
 * no new task is added.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;

/**
 *    desc   : 图片网页: an image (a member card's benefits) shown by address, under the given title.
 */
public final class BrowserPhotoActivity extends BrowserActivity {

    public static void start(Activity activity, String url, String title) {
        start(activity, BrowserPhotoActivity.class, url, title);
    }
}
