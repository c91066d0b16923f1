/*
 * Shows the result of a top-up, exchange or payment, chosen by the state string passed under
 * EXTRA_STATE, and sets the title, icon, label and button texts to match. The state stays success
 * when the extra is absent, and an unknown value leaves the layout as it was inflated. The return
 * button clears the stack back to HomeActivity. The continue button opens the points order list
 * for an exchange or the order list for a payment, and it closes this screen in every state.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.aop.SingleClick;
import app.base.BaseActivity;
import app.home.MineLFragment;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;

/**
 * 充值结果界面
 */
public final class TopUpStateActivity extends BaseActivity {

    /**
     * Key of the extra read in initData; its value is compared as a string against the four codes
     * below.
     */
    public final static String EXTRA_STATE = "TopUpState";
    public final static String STATE_SUCCESS = "1";
    public final static String STATE_FAIL = "2";
    public final static String STATE_EXCHANGE = "3";
    public final static String STATE_PAY = "4";

    public ImageView stateImage;
    public TextView stateText;
    public TextView shareText;
    public TextView continueText;

    public String state = STATE_SUCCESS;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_up_state;
    }

    @Override
    public void initView() {
        stateImage = findViewById(R.id.iv_state);
        stateText = findViewById(R.id.tv_state);
        shareText = findViewById(R.id.tv_fx);
        continueText = findViewById(R.id.tv_jx);

        // Only the continue and return buttons get click handling; shareText is only hidden in
        // some states.
        setOnClickListener(R.id.tv_jx, R.id.tv_fh);
    }

    @Override
    public void initData() {
        // A null result keeps the STATE_SUCCESS default, so opening this screen without the extra
        // shows the success page.
        state = getString(EXTRA_STATE) == null ? state : getString(EXTRA_STATE);
        switch (state) {
            case STATE_SUCCESS:
                setTitle(getString(R.string.to_up_state_success_title));
                stateImage.setBackgroundResource(R.mipmap.to_up_sucess_ic);
                stateText.setText(getString(R.string.to_up_state_success_title));
                break;
            case STATE_FAIL:
                setTitle(getString(R.string.to_up_state_fail_title));
                stateImage.setBackgroundResource(R.mipmap.to_up_fail_ic);
                stateText.setText(getString(R.string.to_up_state_fail_title));
                // Failure hides the share text but keeps the continue label from the layout.
                shareText.setVisibility(View.GONE);
                break;
            case STATE_EXCHANGE:
                setTitle("兑换成功");
                stateImage.setBackgroundResource(R.mipmap.to_up_sucess_ic);
                stateText.setText("兑换成功");
                shareText.setVisibility(View.GONE);
                continueText.setText("查看订单列表");
                break;
            case STATE_PAY:
                setTitle(getString(R.string.pay_success_title));
                stateImage.setBackgroundResource(R.mipmap.to_up_sucess_ic);
                stateText.setText(getString(R.string.pay_success_title));
                continueText.setText("查看订单");
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                ActivityStack.getInstance().finishAllActivities(HomeActivity.class);
                break;
            case R.id.tv_jx:
                // For success and failure, continue only finishes this screen; exchange opens the
                // points order list, and pay opens the order list with "1".
                if (state.equals(STATE_EXCHANGE)) {
                    openActivity(IntegralMallOrderListActivity.class);
                } else if (state.equals(STATE_PAY)) {
                    MineLFragment.openOrderList(getContext(), "1");
                }
                // finish runs after the next screen is started, so going back from that screen
                // skips this result page.
                finish();
                break;
            default:
                break;
        }
    }
}
