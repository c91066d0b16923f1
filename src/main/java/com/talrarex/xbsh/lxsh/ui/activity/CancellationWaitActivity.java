/*
 * Waiting screen for a pending account deletion. On load it fetches the deletion countdown and
 * shows the completion time in red, and its button lets the user withdraw the request. Withdrawal
 * goes through a confirming MessageDialog, then CancelDialogListener, the static requestCancel
 * hook and LogoutUserCancelApi. On success a TipsDialog opens, and its CancellationFinishListener
 * gets this activity wrapped in CancellationCallback.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import d.n.d.b_2;
import d.n.d.l.a_2;
import com.talrarex.xbsh.lxsh.R;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.callbacks.CancellationFinishListener;
import com.talrarex.xbsh.lxsh.http.api.LogoutUserCancelApi;
import com.talrarex.xbsh.lxsh.http.api.LogoutUserCountdownApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

public final class CancellationWaitActivity extends BaseActivity {

    /**
     * Holds the last countdown sentence that was built. It stays empty until the countdown
     * response arrives.
     */
    public String tipText = "";
    public AppCompatButton cancelButton;
    public TextView dateDayView;

    @Override
    public int getLayoutId() {
        return R.layout.cancellation_wait_activity;
    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.btn_cancellation_commit);
        dateDayView = findViewById(R.id.tv_date_day);
        setOnClickListener(cancelButton);
    }

    @Override
    public void initData() {
        requestDateDay();
    }


    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == cancelButton) {
            new MessageDialog.ConfirmDialogBuilder(getContext()).setTitle("提示").setMessage("确认取消注销示例应用账号吗").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new CancelDialogListener(this)).show();
        }
    }

    /**
     * A static entry point, so that CancelDialogListener can reach the private
     * requestCancelLogout.
     */
    public static void requestCancel(CancellationWaitActivity activity) {
        activity.requestCancelLogout();
    }


    /**
     * 取消注销申请接口
     */
    private void requestCancelLogout() {
        b_2.j(this).a(new LogoutUserCancelApi().fillToken()).s(new a_2<HttpDataArray<LogoutUserCancelApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<LogoutUserCancelApi.Bean> data) {
                // The tip duration reuses AppConstants.requestCode. The listener receives this
                // screen only through the CancellationCallback wrapper.
                new TipsDialog.Builder(getContext()).setIcon(R.drawable.tips_finish_ic).setMessage(R.string.cancel_success).setDuration(AppConstants.requestCode).k(new CancellationFinishListener(new CancellationCallback(CancellationWaitActivity.this))).show();
            }
        });
    }


    /**
     * 注销倒计时接口
     */
    private void requestDateDay() {
        b_2.j(this).a(new LogoutUserCountdownApi().fillToken()).s(new a_2<HttpDataArray<LogoutUserCountdownApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<LogoutUserCountdownApi.Bean> data) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Only the first element of data.getObj() is read, so the response must hold at
                // least one entry or get(0) throws.
                tipText = new StringBuilder("示例应用为您的账号注销保留60天冷静期,您的账号将 在").append(data.getObj().get(0).getSuccessLogoutTime()).append("注销完成，60天内您可设置-账号与安全-注销账号进入该页面取消注销申请。").toString();
                builder.append(tipText);
                // The red span starts at the character 在, which is included, and ends just before
                // 注销完成, so it covers the inserted completion time. Neither marker appears earlier
                // in the fixed text, so indexOf finds the pair around the time.
                builder.setSpan(new
                        ForegroundColorSpan(Color.parseColor("#FF5252")), tipText.indexOf("在"), tipText.indexOf("注销完成"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dateDayView.setMovementMethod(LinkMovementMethod.getInstance());

                dateDayView.setText(builder);
            }
        });
    }

    /** Holds this screen for the listener that closes it after the withdrawn cancellation's tip. */
    public static final class CancellationCallback {

        public final CancellationWaitActivity activity;

        CancellationCallback(CancellationWaitActivity activity) {
            this.activity = activity;
        }
    }
}
