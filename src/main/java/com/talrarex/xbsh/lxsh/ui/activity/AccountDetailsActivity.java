/*
 * Shows the account details layout under its title; initData loads nothing, so the screen shows
 * only what the layout itself holds.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;

/**
 *    desc   : 账户明细: opened from an account change notice, which carries no data, so it says there is none.
 */
public final class AccountDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.account_details_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_details_title);
    }

    @Override
    protected void initData() {

    }
}
