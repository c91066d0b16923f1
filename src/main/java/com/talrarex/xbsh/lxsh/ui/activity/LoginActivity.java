/*
 * Signs a user in with an 11-character phone number and a password. A tap on commit, or Done on
 * the password keyboard while commit is enabled, checks the phone length and calls login. login
 * sends a LoginApi request with a LoginCallback, whose F stores the token, requests the user
 * through UserInfoApi, stores the first user and shows a TipsDialog carrying a
 * LoginFinishListener. The register link opens RegisterActivity with a LoginRegisterListener, and
 * loginAfterRegister runs the same login for a returned account.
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
import com.talrarex.xbsh.lxsh.http.api.LoginApi;
import com.talrarex.xbsh.lxsh.http.api.UserInfoApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.manager.InputWatcher;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.callbacks.LoginFinishListener;
import app.ui.callbacks.LoginRegisterListener;
import app.util.DataUtils;
import d.n.d.b_2;
import d.n.d.l.a_2;

/**
 *    desc   : 登录界面: phone and password. The token of a login is kept, so the user counts as
 *             logged in, and the screen closes back to where it was opened (the home screen).
 *             A new account comes back from the register screen and is logged in at once.
 */
public final class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /** The login_type sent with the login, as the opener passes it (HomeFragment: "1"). */
    private static final String LOGIN_TYPE_KEY = "loginType";

    private EditText phoneInput;
    private EditText passwordInput;
    private Button commitButton;
    private TextView registerView;
    private TextView forgetView;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.login_title);
        phoneInput = findViewById(R.id.et_login_phone);
        passwordInput = findViewById(R.id.et_login_password);
        commitButton = findViewById(R.id.btn_login_commit);
        registerView = findViewById(R.id.tv_login_register);
        forgetView = findViewById(R.id.tv_login_forget);
        // All three views report to onClick, which tells them apart by identity.
        setOnClickListener(commitButton, registerView, forgetView);
        passwordInput.setOnEditorActionListener(this);

        InputWatcher.with(this)
                .add(phoneInput)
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
        if (view == registerView) {
            // RegisterActivity.start hands the registered phone and password, or a cancel, to this
            // listener.
            RegisterActivity.start(this, new LoginRegisterListener(this));
        } else if (view == forgetView) {
            openActivity(PasswordForgetActivity.class);
        } else if (view == commitButton) {
            // Only the length is checked, so any 11 characters pass. A wrong count shakes the
            // field, shows the error toast and sends nothing.
            if (phoneInput.getText().toString().length() != 11) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }
            // The keyboard is hidden from whichever view has focus before the request goes out.
            hideKeyboard(getCurrentFocus());
            login(phoneInput.getText().toString(), passwordInput.getText().toString());
        }
    }

    /** Signs in with the phone and password just registered. */
    public void loginAfterRegister(String phone, String password) {
        // The fields are filled so the screen shows the account being signed in. onClick's length
        // check is skipped here, since RegisterActivity already required 11 characters before
        // returning the phone.
        phoneInput.setText(phone);
        passwordInput.setText(password);
        login(phone, password);
    }

    private void login(String phone, String password) {
        // When no login type was passed, AppConstants.typeOne is sent instead.
        String loginType = getString(LOGIN_TYPE_KEY);
        b_2.j(this)
                .a(new LoginApi()
                        .setLoginType(loginType == null ? AppConstants.typeOne : loginType)
                        .setMobile(phone)
                        .setPassword(password))
                .s(new LoginCallback(this));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the password keyboard acts like a tap on commit, with the same length check, but
        // only while that button is enabled. Returning true tells the editor the action was
        // handled.
        if (actionId == EditorInfo.IME_ACTION_DONE && commitButton.isEnabled()) {
            onClick(commitButton);
            return true;
        }
        return false;
    }

    /** Keeps the token of the login, says so, and closes the screen once the tip has gone. */
    public static final class LoginCallback extends a_2<HttpData<LoginApi.Bean>> {

        /**
         * The activity this callback was built for; it is used for the user request and the tip
         * dialog.
         */
        public final LoginActivity activity;

        LoginCallback(LoginActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void F(HttpData<LoginApi.Bean> result) {
            // The token is stored before the user request is built, so it is kept whatever that
            // request then does.
            DataUtils.putString(AppConstants.lifeTokenKey, result.getObj().getToken());
            // The user is kept where UserInfoProvider reads it, so the mine tab shows who logged in.
            b_2.j(activity)
                    .a(new UserInfoApi().setToken())
                    .s(new a_2<HttpDataArray<UserInfoApi.Bean>>(activity) {
                        @Override
                        public void F(HttpDataArray<UserInfoApi.Bean> user) {
                            // Only the first element of the returned user array is kept.
                            DataUtils.put(AppConstants.userBeanKey, user.getObj().get(0));
                            // The tip appears only after the user is stored. LoginFinishListener,
                            // built on this callback, is added through k, which the TipsDialog
                            // runs after the tip closes itself.
                            new TipsDialog.Builder(activity)
                                    .setIcon(R.drawable.tips_finish_ic)
                                    .setMessage(R.string.login_success)
                                    .k(new LoginFinishListener(LoginCallback.this))
                                    .show();
                        }
                    });
        }
    }
}
