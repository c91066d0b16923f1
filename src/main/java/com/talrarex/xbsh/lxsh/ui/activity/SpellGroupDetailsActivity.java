/*
 * Opens the shop's group-buying page in this BrowserActivity subclass, passing the given address
 * and null as the last argument.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;

/**
 *    desc   : 拼团详情: the group-buying page of the shop's site.
 */
public final class SpellGroupDetailsActivity extends BrowserActivity {

    public static void start(Activity activity, String url) {
        start(activity, SpellGroupDetailsActivity.class, url, null);
    }
}
