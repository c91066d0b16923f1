/*
 * Shows a refund state page with two actions. tv_jx opens ServiceSingleDetailsActivity, passing
 * the payment bean read in initData and the state "1". tv_fh calls
 * ActivityStack.finishAllActivities with HomeActivity.class. initData and onClick share
 * paymentBean, so the detail page gets whatever bean arrived with the launching intent.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;

import app.aop.SingleClick;
import app.base.BaseActivity;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;

/**
 *   售后退款
 */
public final class RefundStateActivity extends BaseActivity {

    //详情
    public static String KEY_STATE="RefundStateActivityBeDi";

    public ImageView ivState;
    public TextView tvState;
    public TextView tvShare;
    public GoPaymentApi.Bean paymentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_state;
    }

    @Override
    public void initData() {
        // Payment data arrives under EvaluationPageActivity.EXTRA_EVALUATION_BEAN. The cast accepts
        // null, and openServiceDetail then passes it on unchanged.
        paymentBean = (GoPaymentApi.Bean) getSerializable(EvaluationPageActivity.EXTRA_EVALUATION_BEAN);
    }

    @Override
    public void initView() {
        ivState = findViewById(R.id.iv_state);
        tvState = findViewById(R.id.tv_state);
        tvShare = findViewById(R.id.tv_fx);
        setOnClickListener(R.id.tv_jx, R.id.tv_fh);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only tv_jx and tv_fh are registered in initView. A click from any other view matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.tv_jx:
                openServiceDetail(this,paymentBean, "1");
                break;
            case R.id.tv_fh:
                //直接关闭所有页面
                ActivityStack.getInstance().finishAllActivities(HomeActivity.class);
                break;
        }
    }

    /**
     * Puts item under ServiceSingleDetailsActivity.detailsKey and state under KEY_STATE. The
     * Bundle merged in by putExtras is empty, so it adds no extras.
     */
    public void openServiceDetail(Context context, GoPaymentApi.Bean item, String state) {
        Intent intent = new Intent(context, ServiceSingleDetailsActivity.class);
        Bundle mBundle = new Bundle();
        intent.putExtra(ServiceSingleDetailsActivity.detailsKey, item);
        intent.putExtra(KEY_STATE, state);
        intent.putExtras(mBundle);
        // 如果不是从 Activity 启动的，就需要增加一个 FLAG
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity is called on this activity rather than on the context argument. The
        // NEW_TASK flag added above still travels with the intent.
        startActivity(intent);
    }

}
