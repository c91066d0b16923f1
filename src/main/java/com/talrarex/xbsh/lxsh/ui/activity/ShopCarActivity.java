/*
 * Hosts a ShopCarFragment in the container and, when destroyed, posts a TextHolder event whose
 * text depends on the "AppLaundryActivity" extra.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.TextHolder;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import app.home.ShopCarFragment;

import org.greenrobot.eventbus.EventBus;

    public final class ShopCarActivity extends BaseActivity  {



    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }


        @Override
        public void initView() {
        }


    @Override
        public void initData() {
            // The fragment gets typeTwo, the source extra, the extra-key value and the serialized
            // order bean; commitAllowingStateLoss lets the replace go through even after state has
            // been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ShopCarFragment.newInstance(AppConstants.ShopCarConstants.typeTwo,getString("AppLaundryActivity"),getString(AppUrls.BundleKeys.extraKey), (OrderNextApi.Bean)getSerializable(AppUrls.BundleKeys.orderBeanKey))).commitAllowingStateLoss();
        }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 根据来源参数发送事件
        if (getString("AppLaundryActivity").equals("1")){
            EventBus.getDefault().post(new TextHolder("2"));
        }else if(getString("AppLaundryActivity").equals("3")) {
            EventBus.getDefault().post(new TextHolder("0"));
        }else if (getString("AppLaundryActivity").equals("2")){
            EventBus.getDefault().post(new TextHolder("1"));
        }  else if (getString("AppLaundryActivity").equals("5")){
            EventBus.getDefault().post(new TextHolder("3"));
        }
    }
}
