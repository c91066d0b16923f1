/*
 * Activity that only supplies copy_activity as its layout; initView and initData are empty, so it
 * binds no views and loads no data.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;

public final class CopyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
