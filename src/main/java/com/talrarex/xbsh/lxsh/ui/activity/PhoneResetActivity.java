/*
 * Verifies a phone number with an SMS code in one of two modes, picked by the string that
 * getString(typeKey) returns. In typeOne mode the countdown view asks for an oldPhone code and the
 * commit button posts PhoneOldApi, whose OldPhoneVerifiedCallback finishes this page and calls
 * SecurityCenterActivity.startPhoneReset with typeTwo. In every other mode the countdown view asks
 * for a newPhone code and the commit button posts PhoneApi with ResetPasswordCallback. initView
 * binds the views that initData and onClick use. The send-code callbacks reach back through
 * getCountdownView to start the countdown.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.widget.view.CountdownView;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GetCodeApi;
import com.talrarex.xbsh.lxsh.http.api.PhoneApi;
import com.talrarex.xbsh.lxsh.http.api.PhoneOldApi;

import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import com.talrarex.xbsh.lxsh.manager.InputWatcher;

import d.n.d.b_2;
import d.n.g.k_2;

/**
 *    desc   : 重置绑定手机
 */
public final class PhoneResetActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * The mode read in initData and onClick comes from ShippingAddressConstants.typeKey, not from this
     * key.
     */
    private static final String EXTRA_CODE = "code";

    /**
     * Puts code under EXTRA_CODE. Android refuses to start an activity from a non-Activity context
     * unless FLAG_ACTIVITY_NEW_TASK is set, which is why the flag is added for such contexts.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        // 如果不是从 Activity 启动的，就需要增加一个 FLAG
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private EditText etPhone;
    private EditText etCode;
    private CountdownView countdownView;
    private Button commitButton;

    /**
     * SendCodeSuccessCallback and SendCodeOldSuccessCallback call this from their F bodies to
     * start the countdown on this page.
     */
    public CountdownView getCountdownView() {
        return countdownView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_reset_activity;
    }

    /**
     * Uses etPhone and commitButton, so it relies on initView having assigned them. typeOne gets
     * the old-phone title, hint and 下一步; any other mode value gets the new-phone title, hint and
     * 完成.
     */
    @Override
    public void initData() {
        if(getString(AppConstants.ShippingAddressConstants.typeKey).equals(AppConstants.ShippingAddressConstants.typeOne)){
            setTitle(getString(R.string.phone_reset_old_title));
            etPhone.setHint(getString(R.string.phone_reset_old_title));
            commitButton.setText("下一步");
        }else{
            setTitle(getString(R.string.phone_reset_title));
            etPhone.setHint(getString(R.string.phone_reset_title));
            commitButton.setText("完成");
        }
    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.et_phone_reset_phone);
        etCode = findViewById(R.id.et_phone_reset_code);
        countdownView = findViewById(R.id.cv_phone_reset_countdown);
        commitButton = findViewById(R.id.btn_phone_reset_commit);
        // Both views route their clicks to onClick. Done on the code field goes to onEditorAction,
        // which may forward the action to onClick.
        setOnClickListener(countdownView, commitButton);
        etCode.setOnEditorActionListener(this);

        // 提交按钮状态适配
        InputWatcher.with(this)
                .add(etPhone)
                .add(etCode)
                .addButton(commitButton)
                .build();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The phone length is checked before any code request. For example, a 10-digit entry
        // shakes etPhone, shows the error toast and sends nothing.
        if (view == countdownView) {
            if (etPhone.getText().toString().length() != 11) {
                etPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }
            // typeOne requests the oldPhone SMS type and any other mode the newPhone type. Both
            // callbacks show the same toast and start the countdown.
            if(getString(AppConstants.ShippingAddressConstants.typeKey).equals(AppConstants.ShippingAddressConstants.typeOne)){
                b_2.j(this)
                        .a(new GetCodeApi().setType(AppUrls.SmsCode.oldPhone).setMobile(etPhone.getText().toString()))
                        .s(new SendCodeSuccessCallback(this,this));
            }else{
                b_2.j(this)
                        .a(new GetCodeApi().setType(AppUrls.SmsCode.newPhone).setMobile(etPhone.getText().toString()))
                        .s(new SendCodeOldSuccessCallback(this,this));
            }
        } else if (view == commitButton) {
            if (etPhone.getText().toString().length() != 11) {
                etPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }
            // The code must be exactly sms_code_length characters long. A shorter or longer entry
            // shows the hint and stops before any request is made.
            if (etCode.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                k_2.t(R.string.common_code_error_hint);
                return;
            }

            hideKeyboard(getCurrentFocus());

            // 判断是下一步还是完成
            // 下一步是验证旧手机并跳转到新手机验证页面
            // 完成是更新手机号
            if(getString(AppConstants.ShippingAddressConstants.typeKey).equals(AppConstants.ShippingAddressConstants.typeOne)){
                // This is the old-number step: the phone and code are posted through PhoneOldApi
                // with the loaded token.
                b_2.j(this)
                        .a(new PhoneOldApi().loadToken().setMobile(etPhone.getText().toString()).setCode(etCode.getText().toString()))
                        .s(new OldPhoneVerifiedCallback(this,this));
            }else{
                // Any mode other than typeOne posts the phone and code through PhoneApi, and
                // ResetPasswordCallback then shows a tips dialog.
                b_2.j(this)
                        .a(new PhoneApi().loadToken().setMobile(etPhone.getText().toString()).setCode(etCode.getText().toString()))
                        .s(new ResetPasswordCallback(this,this));
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled, and only while commitButton is enabled, so the keyboard cannot
        // submit input that the button state blocks. Returning false leaves every other action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 模拟点击提交按钮
            if (commitButton.isEnabled()) {
                onClick(commitButton);
                return true;
            }
        }
        return false;
    }
}
