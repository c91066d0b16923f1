/*
 * Opens a banner's address in the browser screen, with the banner's name as a fixed title that the
 * page's own title does not replace.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Context;

/**
 *    desc   : 轮播图网页: the page of a banner, under the banner's name.
 */
public final class BrowserBannerActivity extends BrowserActivity {

    public static void start(Context context, String url, String title) {
        start(context, BrowserBannerActivity.class, url, title);
    }
}
