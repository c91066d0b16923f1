/*
 * Drives the first step of recovering a password by phone: the user enters an 11-character number
 * and asks for an SMS code, then types the code and submits it. Taps on the countdown view and on
 * the commit button both go through onClick, which checks input lengths before building a
 * GetCodeApi or a ForgetPasswordCodeApi request. The results go to SendCodeCallback and
 * VerifyCodeCallback, which reach back into this screen through the package-private getters for
 * the countdown view and the phone field. The keyboard's done action reuses the same click path.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.widget.view.CountdownView;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ForgetPasswordCodeApi;
import com.talrarex.xbsh.lxsh.http.api.GetCodeApi;

import d.n.d.b_2;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppUrls;
import com.talrarex.xbsh.lxsh.manager.InputWatcher;

/**
 *    desc   : 忘记密码界面
 */
public final class PasswordForgetActivity extends BaseActivity
        implements TextView.OnEditorActionListener {

    private EditText phoneInput;
    private EditText codeInput;
    private CountdownView countdownView;
    private Button commitButton;

    @Override
    public int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.et_password_forget_phone);
        codeInput = findViewById(R.id.et_password_forget_code);
        countdownView = findViewById(R.id.cv_password_forget_countdown);
        commitButton = findViewById(R.id.btn_password_forget_commit);
        // Registering the countdown view as a click target is what makes a tap on it request a
        // code; it shares onClick with the commit button.
        setOnClickListener(countdownView, commitButton);
        codeInput.setOnEditorActionListener(this);

        // The commit button is registered with InputWatcher together with both inputs;
        // onEditorAction relies on commitButton.isEnabled() instead of checking the fields itself.
        InputWatcher.with(this)
                .add(phoneInput)
                .add(codeInput)
                .addButton(commitButton)
                .build();
    }

    @Override
    public void initData() {

    }

    /**
     * Package-private so SendCodeCallback can start the countdown from its F.
     */
    CountdownView getCountdownView() {
        return countdownView;
    }

    /**
     * Read by VerifyCodeCallback to pass the typed number on to the reset screen.
     */
    EditText getPhoneInput() {
        return phoneInput;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == countdownView) {
            // 验证手机号
            if (phoneInput.getText().toString().length() != 11) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // The keyboard is hidden before the request is sent, and only after the number has
            // passed the length check.
            hideKeyboard(getCurrentFocus());
            b_2.j(this)
                    .a(new GetCodeApi()
                            .setMobile(phoneInput.getText().toString())
                            .setType(AppUrls.CodeTypes.forgetPassword))
                    .s(new SendCodeCallback(this,this));

        } else if (view == commitButton) {
            // 验证手机号
            if (phoneInput.getText().toString().length() != 11) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // The expected code length comes from the sms_code_length integer resource, so
            // changing that resource changes which codes are accepted here.
            if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_error_hint);
                return;
            }

            b_2.j(this)
                    .a(new ForgetPasswordCodeApi()
                            .setMobile(phoneInput.getText().toString())
                            .setCode(codeInput.getText().toString()))
                    .s(new VerifyCodeCallback(this,this));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only IME_ACTION_DONE with an enabled button is consumed; returning false otherwise
        // leaves the key to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitButton.isEnabled()) {
                // 调用提交按钮的点击事件
                onClick(commitButton);
                return true;
            }
        }
        return false;
    }

}
