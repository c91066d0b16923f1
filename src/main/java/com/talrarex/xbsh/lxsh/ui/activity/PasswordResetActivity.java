/*
 * Sets a password in one of two modes chosen by the "PasswordReset_TYPEString" extra. Mode "1"
 * changes a known password, and mode "2" sets a new one after the forgotten-password check.
 * initData reads the extras and relabels the two fields to match the mode. onClick validates the
 * fields and picks a request: mode "2" with a phone extra sends ForgetPasswordApi, and every other
 * case sends UpdateUserInfoApi with a token. Either success path shows a TipsDialog whose listener
 * receives a FinishCallbackA or FinishCallbackB wrapping this activity.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ForgetPasswordApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateUserInfoApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.callbacks.PasswordResetCloseListener;
import app.ui.callbacks.PasswordResetFinishListener;
import com.talrarex.xbsh.lxsh.manager.InputWatcher;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

/**
 *    desc   : 密码重置界面
 */
public final class PasswordResetActivity extends BaseActivity
        implements TextView.OnEditorActionListener {


    /** 手机号 */
    private static final String PHONE_KEY = "phone";
    /** 验证码 */
    private static final String CODE_KEY = "code";

    /**
     * In mode "1" this field is labelled as the old password. In mode "2" it holds the new
     * password, which must match the second field.
     */
    private EditText newPasswordInput;
    /**
     * Its text is the password sent in every request, whatever the mode.
     */
    private EditText confirmPasswordInput;
    private TextView newPasswordLabel;
    private TextView confirmPasswordLabel;
    private Button commitButton;

    private String phone;
    private String code;
    /**
     * 1 旧密码修改 2忘记密码
     */
    private String passwordResetType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initView() {
        newPasswordInput = findViewById(R.id.et_password_reset_password1);
        confirmPasswordInput = findViewById(R.id.et_password_reset_password2);
        commitButton = findViewById(R.id.btn_password_reset_commit);
        newPasswordLabel = findViewById(R.id.tv_et_1);
        confirmPasswordLabel = findViewById(R.id.tv_et_2);
        setOnClickListener(commitButton);
        confirmPasswordInput.setOnEditorActionListener(this);

        InputWatcher.with(this)
                .add(newPasswordInput)
                .add(confirmPasswordInput)
                .addButton(commitButton)
                .build();
    }

    @Override
    public void initData() {
        phone = getString(PHONE_KEY);
        code = getString(CODE_KEY);
        // A null extra keeps the default, so a screen opened without a type behaves as mode "1".
        passwordResetType = getString("PasswordReset_TYPEString") == null ? passwordResetType : getString("PasswordReset_TYPEString");
        // The labels and hint are swapped so the same two fields serve both modes.
        if (passwordResetType.equals("1")){
            newPasswordLabel.setText("旧密码");
            confirmPasswordLabel.setText("新密码");
            confirmPasswordInput.setHint("请输入密码");
        }else {
            newPasswordLabel.setText("新密码");
            confirmPasswordLabel.setText("再次输入密码");
            confirmPasswordInput.setHint("请再次输入密码");
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == commitButton) {
            // Only mode "2" requires the fields to match. In mode "1" they hold different
            // passwords, e.g. old "abc123" and new "xyz789", and go straight through.
            if (passwordResetType.equals("2") ) {
                if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    newPasswordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    confirmPasswordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    toast(R.string.common_password_input_unlike);
                    return;
                }
            }


            hideKeyboard(getCurrentFocus());
            if (passwordResetType.equals("2")){
                // This reads the same "phone" extra that initData stored in the phone field.
                if (!getString("phone").equals("")){
                    // 直接在此调用提交密码的请求接口  （忘记密码）
                    submitForgetPassword(confirmPasswordInput.getText().toString(),getString("phone"));
                }else {
                    // Mode "2" without a phone number falls back to the profile update, with an
                    // empty old password.
                    submitResetPassword(confirmPasswordInput.getText().toString(),"","","","","");
                }
            }else{
                // Mode "1" sends the second field as the new password and the first as the old
                // one. The four empty strings leave sex, birthday, head portrait and name blank in
                // the request.
                submitResetPassword(confirmPasswordInput.getText().toString(),newPasswordInput.getText().toString(),"","","","");
            }

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitButton.isEnabled()) {
                // 调用提交按钮的点击事件
                onClick(commitButton);
                return true;
            }
        }
        return false;
    }

    //====  重设密码 request 2
    private void submitForgetPassword(String password,String phone) {
        // setLogin_device takes no argument, so its value is filled in inside ForgetPasswordApi.
        ForgetPasswordApi forgetPasswordApi = new ForgetPasswordApi()
                .setPassword(password)
                .setLogin_device()
                .setMobile(phone);
        b_2.j(this)
                .a(forgetPasswordApi)
                .s(new a_2<HttpData<UpdateUserInfoApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<UpdateUserInfoApi.Bean> result) {

                        // The dialog's duration is AppConstants.requestCode. This path gives
                        // PasswordResetCloseListener a FinishCallbackB, unlike the profile-update
                        // path.
                        new TipsDialog.Builder(getActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(R.string.password_reset_success)
                                .setDuration(AppConstants.requestCode)
                                .k(new PasswordResetCloseListener(new FinishCallbackB(PasswordResetActivity.this)))
                                .show();
                    }
                });
    }

    //==== 修改密码 request 1
    private void submitResetPassword(String password, String oldPassword,
                                     String sex, String birthday, String headPortrait, String name) {
        // setToken takes no argument, so the token is supplied inside UpdateUserInfoApi.
        UpdateUserInfoApi updateUserInfoApi = new UpdateUserInfoApi()
                .setToken()
                .setPassword(password)
                .setSex(sex)
                .setHeadPortrait(headPortrait)
                .setName(name)
                .setBirthday(birthday)
                .setOldPassword(oldPassword);
        b_2.j(this)
                .a(updateUserInfoApi)
                .s(new a_2<HttpData<UpdateUserInfoApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<UpdateUserInfoApi.Bean> result) {

                        // Same tip as the forget path, but paired with PasswordResetFinishListener
                        // and FinishCallbackA.
                        new TipsDialog.Builder(getActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(R.string.password_reset_success)
                                .setDuration(AppConstants.requestCode)
                                .k(new PasswordResetFinishListener(new FinishCallbackA(PasswordResetActivity.this)))
                                .show();
                    }
                });
    }
    private void closeActivity(f_2 dialog) {
        finish();
    }

    /** Holds this screen for the listener that closes it after the changed password's tip. */
    public static final class FinishCallbackA {

        /**
         * Public and final: set once by the package-private constructor and readable from any
         * package.
         */
        public final PasswordResetActivity outer;

        /**
         * Package-private, so only classes in this package can create the holder.
         */
        FinishCallbackA(PasswordResetActivity outer) {
            this.outer = outer;
        }
    }

    /** Holds this screen for the listener that closes it after the reset password's tip. */
    public static final class FinishCallbackB {

        /**
         * Same shape as FinishCallbackA's field; only the listener each one is handed to differs.
         */
        public final PasswordResetActivity outer;

        FinishCallbackB(PasswordResetActivity outer) {
            this.outer = outer;
        }
    }
}
