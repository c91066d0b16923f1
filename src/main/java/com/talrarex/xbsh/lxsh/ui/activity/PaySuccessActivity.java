/*
 * Shows the result of a payment. initData puts the value passed under
 * AppConstants.SubmitOrdersConstants.integralKey into coinsText. The two text buttons either open
 * the order list and close this screen, or finish activities back to HomeActivity.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;
import app.home.MineLFragment;

public final class PaySuccessActivity extends BaseActivity {

    public ImageView stateIcon;
    public TextView stateText;
    public TextView shareText;
    public TextView continueText;
    public TextView coinsText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        stateIcon = findViewById(R.id.iv_state);
        stateText = findViewById(R.id.tv_state);
        shareText = findViewById(R.id.tv_fx);
        continueText = findViewById(R.id.tv_jx);
        coinsText = findViewById(R.id.tv_jjf);
        // Only tv_jx and tv_fh get click handling; tv_fx is looked up as shareText but is given no
        // listener here.
        setOnClickListener(R.id.tv_jx,R.id.tv_fh);
    }

    @Override
    public void initData() {
        String coins = getString(AppConstants.SubmitOrdersConstants.integralKey);
        coinsText.setText(coins);
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jx:
                // 继续交易
                MineLFragment.openOrderList(getActivity(),"1");
                finish();
                break;
            case R.id.tv_fh:
                // 返回主页
                ActivityStack.getInstance().finishAllActivities(HomeActivity.class);
                break;

        }
    }

}
