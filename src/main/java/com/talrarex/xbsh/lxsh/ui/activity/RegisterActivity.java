/*
 * Creates an account from a phone number, an SMS code, a password and an optional invite code.
 * Tapping the countdown view sends a GetCodeApi request for a register code; tapping commit checks
 * the code length and sends a RegisterApi request. When the register callback's F receives its
 * result, the phone and password go back as the activity result. start then hands them to the
 * OnRegisterListener, or calls onCancel when no result came.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.widget.view.CountdownView;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GetCodeApi;
import com.talrarex.xbsh.lxsh.http.api.RegisterApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.manager.InputWatcher;

import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppUrls;
import app.ui.callbacks.RegisterCancelHelper;
import d.n.d.b_2;
import d.n.d.l.a_2;

/**
 *    desc   : 注册界面: phone, the SMS code sent to it, a password and an optional invite code. A
 *             registered phone and password go back to the opener, which logs in with them.
 */
public final class RegisterActivity extends BaseActivity {

    /**
     * Result keys written by the register callback and read back in start.
     */
    private static final String PHONE_KEY = "phone";
    private static final String PASSWORD_KEY = "password";

    private EditText phoneInput;
    private EditText codeInput;
    private CountdownView countdownView;
    private EditText passwordInput;
    private EditText inviteInput;
    private Button commitButton;

    /** Opens the register screen; the listener hears the registered account, or the cancel. */
    public static void start(BaseActivity activity, OnRegisterListener listener) {
        // Only RESULT_OK together with data counts as registered; any other close reaches
        // onCancel.
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                listener.onRegistered(data.getStringExtra(PHONE_KEY), data.getStringExtra(PASSWORD_KEY));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.register_title);
        phoneInput = findViewById(R.id.et_register_phone);
        codeInput = findViewById(R.id.et_register_code);
        countdownView = findViewById(R.id.cv_register_countdown);
        passwordInput = findViewById(R.id.et_register_password);
        inviteInput = findViewById(R.id.et_register_invite);
        commitButton = findViewById(R.id.btn_register_commit);
        // Both views go to onClick, which runs the phone check first for either.
        setOnClickListener(countdownView, commitButton);

        // The invite field is left out of the watched inputs, as it is optional.
        InputWatcher.with(this)
                .add(phoneInput)
                .add(codeInput)
                .add(passwordInput)
                .addButton(commitButton)
                .build();
    }

    @Override
    public void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // One 11-character phone check guards both asking for a code and committing.
        String phone = phoneInput.getText().toString();
        if (phone.length() != 11) {
            phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_phone_input_error);
            return;
        }
        hideKeyboard(getCurrentFocus());
        if (view == countdownView) {
            b_2.j(this)
                    .a(new GetCodeApi().setMobile(phone).setType(AppUrls.CodeTypes.register))
                    .s(new a_2<HttpData<Void>>(this) {
                        @Override
                        public void F(HttpData<Void> result) {
                            // The toast and the countdown run inside F, so the countdown starts
                            // only once the code request has delivered its result.
                            toast(R.string.common_code_send_hint);
                            countdownView.start();
                        }
                    });
        } else if (view == commitButton) {
            // The code must be exactly R.integer.sms_code_length characters long. For example,
            // with that set to 6, "12345" shakes the field and sends nothing.
            if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_error_hint);
                return;
            }
            // The password is read once here, so the password returned to the opener is the one
            // that was sent, even if the field changes while the request runs.
            String password = passwordInput.getText().toString();
            // An empty invite field is sent as an empty string.
            b_2.j(this)
                    .a(new RegisterApi()
                            .setMobile(phone)
                            .setCode(codeInput.getText().toString())
                            .setPassword(password)
                            .setInviteCode(inviteInput.getText().toString()))
                    .s(new a_2<HttpData<RegisterApi.Bean>>(this) {
                        @Override
                        public void F(HttpData<RegisterApi.Bean> result) {
                            // Phone and password go back under the keys start reads to call
                            // onRegistered.
                            setResult(RESULT_OK, new Intent().putExtra(PHONE_KEY, phone).putExtra(PASSWORD_KEY, password));
                            finish();
                        }
                    });
        }
    }

    /** Hears the end of a registration. */
    public interface OnRegisterListener {

        void onRegistered(String phone, String password);

        /**
         * Unless overridden, a cancel goes to RegisterCancelHelper.handleRegisterCancel with this
         * listener.
         */
        default void onCancel() {
            RegisterCancelHelper.handleRegisterCancel(this);
        }
    }
}
