/*
 * Account deletion screen. It shows the user's masked mobile number and opens the agreement page
 * in BrowserActivity. The commit button asks for confirmation in a MessageDialog, whose
 * LogoutDialogListener calls back into doLogout. doLogout sends LogoutUserApi with the current
 * token, and the success override F opens CancellationWaitActivity and closes this screen.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import d.n.d.b_2;
import d.n.d.l.a_2;
import com.talrarex.xbsh.lxsh.R;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.UserInfoProvider;
import com.talrarex.xbsh.lxsh.http.api.LogoutUserApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import app.ui.dialog.MessageDialog;
import app.util.TextColorUtils;

public final class CancellationActivity extends BaseActivity {

    public TextView agreementTextView;

    public TextView phoneTextView;


    public AppCompatButton commitButton;

    @Override
    public int getLayoutId() {
        return R.layout.cancellation_activity;
    }

    @Override
    public void initView() {
        agreementTextView = this.findViewById(R.id.tv_zhuxiao);
        phoneTextView = this.findViewById(R.id.tv_zx_phone);
        commitButton = findViewById(R.id.btn_cancellation_commit);
        setOnClickListener(commitButton, agreementTextView);
    }

    @Override
    public void initData() {
        // The mobile number comes from UserInfoProvider.currentUserInfo() and is masked by
        // TextColorUtils before it is placed inside the sentence.
        phoneTextView.setText(new StringBuilder("将").append(TextColorUtils.maskPhone(this, UserInfoProvider.currentUserInfo().getMobile())).append("所绑定的账号注销").toString());
    }


    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == commitButton) {
            new MessageDialog.ConfirmDialogBuilder(getContext()).setTitle("提示").setMessage("确认要注销示例应用账号吗").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new LogoutDialogListener(this)).show();
        } else if (view == agreementTextView) {
            BrowserActivity.start(this, "http://www.sample.example/argee/");
        }
    }

    /**
     * A static entry point, so that LogoutDialogListener, a separate class, can reach the private
     * requestLogout.
     */
    public static void doLogout(CancellationActivity activity) {
        activity.requestLogout();
    }

    /**
     * 请求注销账号
     */
    private void requestLogout() {
        b_2.j(this).a(new LogoutUserApi().fillToken()).s(new a_2<HttpData<Void>>(this) {
            @Override
            public void F(HttpData<Void> data) {
                // finish runs after the wait screen opens, so pressing back does not return to the
                // deletion form.
                openActivity(CancellationWaitActivity.class);
                finish();
            }
        });
    }
}
