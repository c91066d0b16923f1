/*
 * Shows the about screen: the about_activity layout under the about title, with no data to load.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;

/**
 *    desc   : 关于我们: the app's name and what it is.
 */
public final class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.about_title);
    }

    @Override
    protected void initData() {

    }
}
