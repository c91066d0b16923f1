/*
 * Shows a titled screen made only of its layout; initData is empty, so it loads nothing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;

/**
 *    desc   : 拼团中: opened from an order's group-buying row, which carries no data, so it only says the group is open.
 */
public final class InSpellingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.in_spelling_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.in_spelling_title);
    }

    @Override
    protected void initData() {

    }
}
