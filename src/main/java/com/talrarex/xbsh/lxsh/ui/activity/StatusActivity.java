package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.base.BaseActivity;
import app.status.StatusHost;
import app.ui.callbacks.StatusLoadRetryListener;
import d.n.b.f_2;

/**
 *    desc   : 状态页面 (template demo): shows the status layer as loading, as a request error whose
 *             retry loads again, or as an empty page, as chosen.
 */
public final class StatusActivity extends BaseActivity implements StatusHost {

    private static final int STATUS_LOADING = 0;
    private static final int STATUS_ERROR = 1;
    private static final int STATUS_EMPTY = 2;

    private StatusLayout statusLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.status_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.status_title);
        statusLayout = findViewById(R.id.hl_status_hint);
        setOnClickListener(R.id.btn_status_loading, R.id.btn_status_error, R.id.btn_status_empty);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        onStatusResult(null, id == R.id.btn_status_loading ? STATUS_LOADING
                : id == R.id.btn_status_error ? STATUS_ERROR : STATUS_EMPTY, null);
    }

    /** Shows the status chosen (requestCode), from a dialog or from the buttons (no dialog). */
    public void onStatusResult(f_2 dialog, int requestCode, Object data) {
        switch (requestCode) {
            case STATUS_LOADING:
                showLoading();
                postDelayed(this::hideLoading, 2500);
                break;
            case STATUS_ERROR:
                showNetworkError(new StatusLoadRetryListener(this));
                break;
            default:
                showEmpty();
                break;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
