/*
 * Only inflates the activity_czcard layout; initView and initData do nothing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;

public class CZCardActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_czcard;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
