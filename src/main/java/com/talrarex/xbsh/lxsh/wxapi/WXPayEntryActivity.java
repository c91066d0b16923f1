/*
 * Passes the launching intent to the WeChat SDK, which parses it and calls back onReq or onResp;
 * onResp closes the screen after any response, whether a payment or not.
 */
package com.talrarex.xbsh.lxsh.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrarex.xbsh.lxsh.ui.activity.StoredValueActivity;
import com.talrarex.xbsh.lxsh.ui.activity.TopUpStateActivity;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.model.EmptyRecord;
import app.util.DataUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: the WeChat app opens this screen with its answer to the PayReq that
 * ConfirmThePaymentActivity ("2") or StoredValueActivity ("1") stored under weixinPayKey and sent.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        // The app id passed is null; handleIntent parses the intent and calls onReq or onResp on
        // this activity.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type skips both branches but still reaches finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // As the Alipay success paths: a recharge shows its success, an order the pay
                // result; the payment screen closes on the event.
                EventBus.getDefault().post(new EmptyRecord());
                // The value stored under the key picks the state: "2" gives "4", and any other
                // value gives "1".
                StoredValueActivity.startTopUpState(this, DataUtils.getString(AppConstants.weixinPayKey).equals("2") ? "4" : "1");
            } else {
                // Every code other than ERR_OK, a user cancel included, opens the failure state,
                // and no event is posted.
                StoredValueActivity.startTopUpState(this, TopUpStateActivity.STATE_FAIL);
            }
        }
        finish();
    }
}
