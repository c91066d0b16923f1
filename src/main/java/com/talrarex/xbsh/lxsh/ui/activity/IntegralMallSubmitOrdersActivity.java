/*
 * Builds the order-confirmation screen for redeeming one points-mall item. The item arrives as a
 * serializable extra and is shown alone in a non-scrolling list with its price, while the user's
 * addresses are fetched so that the first one becomes the chosen recipient. The consignee name,
 * mobile and full-address fields hold the current choice, and the address popup can change them.
 * Adding or editing an address opens another screen, and an OK result from it reloads the list.
 * Submitting needs at least one address and opens the pay popup, whose confirm path posts the
 * order with those fields, then opens the stored-value screen and finishes.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralGroomgoodsApi;
import com.talrarex.xbsh.lxsh.http.api.IntegralOrderSumbitApi;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.AddressManagePopup;
import com.talrarex.xbsh.lxsh.ui.popup.IntegralMallPayPopup;

import app.aop.Permission;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.IntegralGoodsAdapter;
import app.util.AppUtils;

import com.gyf.immersionbar.ImmersionBar;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分商城-创建订单
 */
public class IntegralMallSubmitOrdersActivity extends BaseActivity {

    /**
     * Current recipient sent with the order; it is set from the first loaded address or from a
     * popup choice, and it keeps its earlier value when a reload returns no addresses.
     */
    public String consigneeName = "";
    public String consigneeMobile = "";
    public String fullAddress = "";
    public RecyclerView goodsRecycler;
    public IntegralGoodsAdapter goodsAdapter;
    /**
     * Holds only the item passed in, so the adapter renders a one-row list.
     */
    public List<IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean> goodsList = new ArrayList<>();
    public IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean selectedGoods;
    public TextView consigneeText;
    public TextView addressText;
    public TextView priceText;
    //地址管理
    public AddressManagePopup addressPopup;
    /**
     * Addresses from the last load; loadAddresses flags entry 0 with setaTure(true), and a popup
     * selection clears every flag before flagging the chosen entry.
     */
    public List<QueryAddressApi.Bean> addressList = new ArrayList<>();
    private void loadAddresses() {
        k_2 httpRequest = b_2.j(this)
                .a(new QueryAddressApi()
                        .loadToken());
        httpRequest.s(new a_2<HttpDataArray<QueryAddressApi.Bean>>(this) {
            @Override
            public void B0(Exception e) {
            }

            @Override
            public void S0(Call call) {

            }

            @Override
            public void F(HttpDataArray<QueryAddressApi.Bean> data) {
                // Clearing first means a reload replaces the list rather than appending to it; an
                // empty reply leaves it empty, which later blocks submission.
                addressList.clear();
                if (data.getObj().size() > 0){
                    addressList.addAll(data.getObj());
                    addressList.get(0).setaTure(true);
                    consigneeText.setText(addressList.get(0).getConsignee()+" "+addressList.get(0).getConsignee_mobile());
                    addressText.setText(addressList.get(0).getMap_title()+addressList.get(0).getAddress());
                    consigneeName = addressList.get(0).getConsignee();
                    consigneeMobile = addressList.get(0).getConsignee_mobile();
                    // Only this stored string is sent with the order; it joins province, city,
                    // area, map title, map snippet and address with no separators, e.g. P, C, A,
                    // T, S and 12 give PCATS12, while the screen shows only T12.
                    fullAddress = addressList.get(0).getProvince()+addressList.get(0).getCity()+addressList.get(0).getArea()+addressList.get(0).getMap_title()+addressList.get(0).getMap_snippet()+addressList.get(0).getAddress();
                } else {
                    // The consignee text and the three stored fields keep whatever they held
                    // before.
                    addressText.setText("您还没有添加地址");
                }
            }

            @Override
            public void d0(Call call) {

            }
        });
    }

    /**
     * Opens the add/edit address screen with the type key and, when given, the address to edit; an
     * OK result reloads the addresses, which flags entry 0 as the recipient again.
     */
    @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startAddShippingAddressActivityPop(Context context, String type, QueryAddressApi.Bean bean) {//申请权限后跳转页面
        Intent intent = new Intent(context, AddShippingAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.AddressDataConstants.typeKey,type);
        if (bean != null){
            bundle.putSerializable(AppConstants.AddressDataConstants.dataKey, bean);
        }
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context needs NEW_TASK; when this activity is
        // passed in, no flag is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, (resultCode, data1) -> {
            if (resultCode == RESULT_OK) {
                loadAddresses();
            }
        });
    }
    /**
     * Resets every entry's flag so that a following setaTure(true) leaves one flagged entry; the
     * parameter shadows the field, but callers pass the field itself.
     */
    public void clearDefaultAddress(List<QueryAddressApi.Bean> addressList) {
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).isaTure()) {
                addressList.get(i).setaTure(false);
            }
        }
    }
    //支付弹窗
    public IntegralMallPayPopup payPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall_submit_orders;
    }

    @Override
    public void initData() {
        // Relies on initView having assigned goodsRecycler, priceText and the address texts, since
        // this method and the address callback write to them.
        selectedGoods = (IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean) getSerializable(AppConstants.IntegralMallConstants.dataKey);
        goodsList.add(selectedGoods);
        goodsAdapter = new IntegralGoodsAdapter(R.layout.item_integral_mall_submit_order);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        goodsRecycler.setLayoutManager(layoutManager1);
        //禁止列表自身滚动
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.v1(goodsList);
        setOnClickListener(R.id.tv_tjdd,R.id.rel_address);
        loadAddresses();
        priceText.setText(selectedGoods.getPrice() + "积分");
    }

    @Override
    public void initView() {
        goodsRecycler = findViewById(R.id.recycler_details_shop);
        consigneeText = findViewById(R.id.tv_bom_address);
        addressText = findViewById(R.id.tv_top_address);
        priceText = findViewById(R.id.tv_jf);
        hideKeyboardOnTouch(R.id.scroll_h);
    }

    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Puts the status bar over the title bar, turns on ImmersionBar's keyboard handling, and
        // switches dark mode automatically at the 0.2 threshold.
        return ImmersionBar.with(this)
                .titleBar(getTitleBar())
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .autoDarkModeEnable(true, 0.2f);
    }


    @SingleClick
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_tjdd){//提交订单
            // Checks the list rather than the fields, so after an empty reload the order cannot
            // start even if old recipient values remain.
            if (addressList.size() > 0){
                payPopup = new IntegralMallPayPopup(this, selectedGoods.getPrice());
                // Confirming in the popup leads through confirmPay to submitOrder.
                payPopup.setListener(this::confirmPay);
                payPopup.showPopupWindow();
            } else {
                toast("您还没有添加地址");
            }
        } else if (view.getId() == R.id.rel_address){//地址管理
            // A new popup is built on each tap with the current list.
            addressPopup = new AddressManagePopup(this, addressList, null, "0");
            addressPopup.setListener(new AddressManagePopup.AddressActionListener() {
                @Override
                public void onEditAddress(int position) {//编辑
                    startAddShippingAddressActivityPop(IntegralMallSubmitOrdersActivity.this,AppConstants.AddressDataConstants.typeTwo,addressList.get(position));
                    addressPopup.dismiss();
                }

                @Override
                public void onSelectAddress(int position) {//选择
                    // Choosing the entry that is already flagged changes nothing but still closes
                    // the popup.
                    if (!addressList.get(position).isaTure()) {
                        clearDefaultAddress(addressList);
                        addressList.get(position).setaTure(true);
                        consigneeName = addressList.get(position).getConsignee();
                        consigneeMobile = addressList.get(position).getConsignee_mobile();
                        fullAddress = addressList.get(position).getProvince()+addressList.get(position).getCity()+addressList.get(position).getArea()+addressList.get(position).getMap_title()+addressList.get(position).getMap_snippet()+addressList.get(position).getAddress();
                        consigneeText.setText(addressList.get(position).getConsignee()+" "+addressList.get(position).getConsignee_mobile());
                        addressText.setText(addressList.get(position).getMap_title()+addressList.get(position).getAddress());
                    }
                    addressPopup.dismiss();
                }

                @Override
                public void onAddAddress() {//添加地址
                    // A fresh empty bean is passed, so the data key is put into the bundle for
                    // adds too.
                    startAddShippingAddressActivityPop(IntegralMallSubmitOrdersActivity.this,AppConstants.AddressDataConstants.typeOne,new QueryAddressApi.Bean());
                    addressPopup.dismiss();
                }
            });
            addressPopup.showPopupWindow();
        }
    }
    private void confirmPay() {
        submitOrder();
    }
    private void submitOrder() {
        // Posts the item's pid together with the stored recipient fields, so those fields must
        // already hold a chosen address.
        k_2 httpRequest = b_2.j(this)
                .a(new IntegralOrderSumbitApi()
                        .fillToken()
                        .setPid(selectedGoods.getPid())
                        .setAddress(fullAddress)
                        .setConsignee(consigneeName)
                        .setConsigneeMobile(consigneeMobile));
        httpRequest.s(new a_2<HttpDataArray<IntegralOrderSumbitApi.Bean>>(this) {
            @Override
            public void B0(Exception e) {
            }

            @Override
            public void S0(Call call) {

            }

            @Override
            public void F(HttpDataArray<IntegralOrderSumbitApi.Bean> data) {
                // Opens the stored-value screen with type "3", closes the pay popup, and finishes
                // this screen so that Back does not return to a submitted order.
                StoredValueActivity.startTopUpState(IntegralMallSubmitOrdersActivity.this, "3");
                payPopup.dismiss();
                finish();
            }

            @Override
            public void d0(Call call) {

            }
        });
    }
    public void hideKeyboardOnTouch(int id) {
        findViewById(id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // while the keyboard is hidden on press and drag.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    AppUtils.hideKeyboardIfFocused(IntegralMallSubmitOrdersActivity.this);
                }
                return false;
            }
        });
    }

}
