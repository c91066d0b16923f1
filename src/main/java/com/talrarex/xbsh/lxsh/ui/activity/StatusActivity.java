/*
 * Shows the status layer over a StatusFragment list. A tap on the menu button builds and shows a
 * three-choice dialog, and each choice's tap comes back to onClick. onClick closes the dialog and
 * passes the chosen status code and the button's text to StatusActivityCallback. onStatusResult
 * then shows loading, a network error with a retry, or the empty page, on the layer that
 * getStatusLayout exposes as a StatusHost.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.ui.fragment.StatusFragment;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.base.BaseActivity;
import app.status.StatusHost;
import app.ui.callbacks.StatusActivityCallback;
import app.ui.callbacks.StatusLoadRetryListener;
import d.n.b.f_2;

/**
 *    desc   : 状态页面 (template demo): over its list (StatusFragment), shows the status layer as
 *             loading, as a request error whose retry loads again, or as an empty page, as chosen in
 *             a menu dialog whose result StatusActivityCallback hands on.
 */
public final class StatusActivity extends BaseActivity implements StatusHost {

    /**
     * Codes shared by onClick and onStatusResult.
     */
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_ERROR = 1;
    private static final int STATUS_EMPTY = 2;

    private StatusLayout statusLayout;
    private final StatusActivityCallback callback = new StatusActivityCallback(this);
    /**
     * The last menu dialog built; set by each tap on the menu button and read when a choice is
     * tapped.
     */
    private f_2.b_2<?> menu;

    @Override
    protected int getLayoutId() {
        return R.layout.status_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.status_title);
        statusLayout = findViewById(R.id.hl_status_hint);
        setOnClickListener(R.id.btn_status_menu);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_status_content, new StatusFragment()).commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_status_menu) {
            // A fresh dialog is built on every tap, and each choice's click is routed back to this
            // same onClick.
            menu = new f_2.b_2<>(this).setContentView(R.layout.status_menu_dialog).addOnCancelListener(callback::onDialog);
            for (int choice : new int[] {R.id.btn_status_loading, R.id.btn_status_error, R.id.btn_status_empty}) {
                menu.findViewById(choice).setOnClickListener(this);
            }
            menu.show();
            return;
        }
        // Any other id comes from a choice inside the menu, so menu was set by an earlier menu
        // tap. An id that is neither loading nor error counts as empty.
        menu.dismiss();
        callback.onDialogResult(menu.getDialog(), id == R.id.btn_status_loading ? STATUS_LOADING
                : id == R.id.btn_status_error ? STATUS_ERROR : STATUS_EMPTY, ((TextView) view).getText());
    }

    /** Shows the status chosen (requestCode) in the menu dialog. */
    public void onStatusResult(f_2 dialog, int requestCode, Object data) {
        switch (requestCode) {
            case STATUS_LOADING:
                showLoading();
                // Loading hides itself after 2500 ms.
                postDelayed(this::hideLoading, 2500);
                break;
            case STATUS_ERROR:
                // The retry is a StatusLoadRetryListener on this activity.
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
