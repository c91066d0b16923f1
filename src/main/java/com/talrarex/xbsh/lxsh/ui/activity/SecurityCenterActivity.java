/*
 * Account security menu showing the user's masked phone number and four action rows. Each row
 * click opens its flow: password reset, with a type derived from the stored user info; phone
 * binding management; phone reset; or account cancellation. For cancellation, the screen first
 * asks the server and then picks between a waiting screen and the cancellation screen based on the
 * result. The static helpers build the intents and their extras for the reset screens.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.LogoutUserCountdownApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;

import d.n.d.b_2;
import d.n.d.l.a_2;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.UserInfoProvider;
import app.util.TextColorUtils;

public final class SecurityCenterActivity extends BaseActivity {
    private RelativeLayout cancellationLayout;
    private RelativeLayout updatePasswordLayout;
    private RelativeLayout bindPhoneLayout;
    private RelativeLayout updatePhoneLayout;

    public TextView phoneText;
    /**
     * Sends the reset type under "PasswordReset_TYPEString" and the phone under "phone". A
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an
     * activity from outside an activity task without it.
     */
    public  static void startPasswordReset(Context context, String type,String phone) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra("PasswordReset_TYPEString", type);
        intent.putExtra("phone",phone);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * Same launch pattern as startPasswordReset, but the type goes under the shipping-address type
     * key and no phone extra is sent.
     */
    public  static void startPhoneReset(Context context, String type) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(AppConstants.ShippingAddressConstants.typeKey, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.security_center_activity;
    }

    @Override
    public void initView() {
        phoneText = findViewById(R.id.tv_phone);
        bindPhoneLayout = findViewById(R.id.rel_bind_phone);
        cancellationLayout = findViewById(R.id.rel_cancellation_phone);
        updatePhoneLayout = findViewById(R.id.rel_update_phone);
        updatePasswordLayout = findViewById(R.id.rel_update_password);
        // All four rows share the one onClick below, which tells them apart by identity.
        setOnClickListener(cancellationLayout, updatePasswordLayout, bindPhoneLayout, updatePhoneLayout);
    }

    @Override
    public void initData() {
        // Shows the current user's mobile number after passing it through maskPhone.
        phoneText.setText(TextColorUtils.maskPhone(this, UserInfoProvider.currentUserInfo().getMobile()));
    }

    /**
     * {@link View.OnClickListener}
     *
     * @param view 被点击的View对象
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == updatePasswordLayout) {

            // A stored password value of exactly "1" opens reset type "1", and any other value
            // opens type "2". The phone extra is empty in both cases.
            if (UserInfoProvider.currentUserInfo().getPassword().equals("1")) {
                startPasswordReset(this,"1","");
            } else {
                startPasswordReset(this,"2","");
            }

        } else if (view == bindPhoneLayout) {
            openActivity(BindManageActivity.class);
        } else  if (view == updatePhoneLayout) {
            startPhoneReset(this, AppConstants.ShippingAddressConstants.typeOne);
        } else if (view == cancellationLayout) {
            checkCancellationStatus();
        }
    }

    /**
     * Sends LogoutUserCountdownApi with the token filled in. A non-empty obj list in the reply
     * opens CancellationWaitActivity, and an empty one opens CancellationActivity. For example,
     * one returned entry leads to the wait screen and zero entries to the cancellation screen.
     */
    private void checkCancellationStatus() {
        b_2.j(this)
                .a(new LogoutUserCountdownApi().fillToken())
                .s(new a_2<HttpDataArray<LogoutUserCountdownApi.Bean>>(this) {
                    @Override
                    public void F(HttpDataArray<LogoutUserCountdownApi.Bean> data) {
                        if (data.getObj().size() > 0) {
                            // Qualified with SecurityCenterActivity.this because the call sits
                            // inside an anonymous callback class.
                            SecurityCenterActivity.this.openActivity(CancellationWaitActivity.class);
                        } else {
                            SecurityCenterActivity.this.openActivity(CancellationActivity.class);
                        }
                    }
                });
    }
}
