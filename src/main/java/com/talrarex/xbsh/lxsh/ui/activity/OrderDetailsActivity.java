package com.talrarex.xbsh.lxsh.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.c.a.c_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import app.client.core.common.aop.SingleClick;
import app.client.core.common.base.BaseActivity;
import app.ui.adapter.BillCopyAdapter;
import app.ui.adapter.BillSimpleAdapter;
import app.ui.adapter.GoodsOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one order; its look is picked by the STATE_KEY extra, read once in initData.
 */
@SuppressLint("NonConstantResourceId")
public final class OrderDetailsActivity extends BaseActivity implements c_2.i_2 {
    /**
     * Tracks the "show more" toggle; starts collapsed, matching the initial label and arrow.
     */
    public boolean expanded = false;
    /**
     * Intent extra key whose string value ("0" to "7") picks the order state shown.
     */
    public final static String STATE_KEY = "OrderDetailsState";
    public TextView expandText,topStateText,leftActionText,rightActionText,applyRefundText;
    public ImageView arrowImage;
    public RecyclerView informationList,codeList,shopList;
    public LinearLayout expandLayout;
    public RelativeLayout checkLayout,ptLayout;
    public BillSimpleAdapter informationAdapter;
    public BillCopyAdapter codeAdapter;
    public GoodsOrderAdapter shopAdapter;
    public List<BillDetailsBean> billDetails = new ArrayList<>();
    public List<BillDetailsBean> orderCodeDetails = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_details_order;
    }

    @Override
    public void initView() {
        expandText = findViewById(R.id.tv_zkgd);
        arrowImage = findViewById(R.id.iv_arrow);
        informationList = findViewById(R.id.recycler_order_information);
        codeList = findViewById(R.id.recycler_order_code);
        shopList = findViewById(R.id.recycler_details_shop);
        expandLayout = findViewById(R.id.lin_zk);
        topStateText = findViewById(R.id.tv_top_state);
        leftActionText = findViewById(R.id.tv_left);
        rightActionText = findViewById(R.id.tv_right);
        checkLayout = findViewById(R.id.rel_sq_ck);
        ptLayout = findViewById(R.id.rel_pt);
        applyRefundText = findViewById(R.id.tv_apply_refund);
    }

    /**
     * updateOrderState must run first: it fills orderCodeDetails, which is then handed to
     * codeAdapter below.
     */
    @Override
    public void initData() {
        // 设置订单状态
        updateOrderState();
        // 账单信息
        billDetails.add(new BillDetailsBean("商品费用","￥63.00"));
        billDetails.add(new BillDetailsBean("会员卡优惠","￥0.00"));
        billDetails.add(new BillDetailsBean("配送费","￥13.00"));
        billDetails.add(new BillDetailsBean("优惠券","-￥10.00"));
        billDetails.add(new BillDetailsBean("运费券","-￥10.00"));
        informationAdapter = new BillSimpleAdapter(R.layout.item_information_details);
        informationList.setLayoutManager(new LinearLayoutManager(this));
        informationList.setAdapter(informationAdapter);
        // Replaces the manager set above; with canScrollVertically false this list never scrolls
        // on its own.
        informationList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        informationAdapter.v1(billDetails);
        // 订单编号
        codeAdapter = new BillCopyAdapter(R.layout.item_order_code_details);
        codeList.setLayoutManager(new LinearLayoutManager(this));
        codeList.setAdapter(codeAdapter);
        codeList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Same list object that onItemChildClick indexes by position, so rows and copy targets
        // stay aligned.
        codeAdapter.v1(orderCodeDetails);
        codeAdapter.x1(this);

        // 订单中的商品
        shopAdapter = new GoodsOrderAdapter(R.layout.item_order_shop_details);
        shopList.setLayoutManager(new LinearLayoutManager(this));
        shopList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        shopList.setAdapter(shopAdapter);
        setClickListeners(expandLayout, rightActionText, leftActionText,
                checkLayout,applyRefundText, ptLayout);
    }
    /**
     * Action buttons are told apart by their current text, so every label set in updateOrderState
     * must match a string here exactly.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // 展开更多
        if (view == expandLayout){
            // Each tap flips the state and swaps both label and arrow so they never disagree.
            if (expanded){
                expanded = false;
                expandText.setText("展开更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangxia);
            }else {
                expanded = true;
                expandText.setText("收起更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangshang);
            }
        }
        // 不同订单不同点击
        if (view == leftActionText) {
            // Text comparison relies on getText returning the exact label set in updateOrderState.
            if (leftActionText.getText().equals("删除订单")){

            }else if (leftActionText.getText().equals("取消订单")){

            }else if (leftActionText.getText().equals("催出商家")){

            }else if (leftActionText.getText().equals("查看配送")){

            }else if (leftActionText.getText().equals("再来一单")){

            }else if (leftActionText.getText().equals("查看配送")){

            }
        }else if (view == rightActionText) {
            if (rightActionText.getText().equals("去付款")){

            }else if (rightActionText.getText().equals("确认收货")){

            }else if (rightActionText.getText().equals("评价")){

            }else if (rightActionText.getText().equals("再来一单")){

            }
        }else if (view == applyRefundText) {
            openActivity(ApplyRefundActivity.class);
        }else if (view == ptLayout) {
            openActivity(InSpellingActivity.class);
        }
    }
    @SingleClick
    @Override
    public void F0(c_2 adapter, View view, int position) {
        // Position comes from the code adapter, so it indexes orderCodeDetails directly.
        if (view.getId() == R.id.tv_copy){
            copyToClipboard(orderCodeDetails.get(position).getRightString());
        }
    }
    /**
     * Sets header text and buttons per state, then appends the order code rows. Rows are only ever
     * added, so a second call lists each row twice. An unknown state leaves the layout defaults
     * and adds no rows.
     */
    public void updateOrderState(){
        // 根据不同的状态更新UI
        switch (getExtraString(STATE_KEY)) {
            // 等待付款
            case "1":
                topStateText.setText("等待付款，剩余1时58分50秒");
                rightActionText.setVisibility(View.VISIBLE);
                leftActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("取消订单");
                rightActionText.setText("去付款");
                break;
            // 交易关闭
            case "0":
                topStateText.setText("交易关闭");
                leftActionText.setText("删除订单");
                rightActionText.setVisibility(View.GONE);
                leftActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("删除订单");
                break;
            // 等待商家接单
            case "2":
                topStateText.setText("等待商家接单");
                leftActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("催出商家");
                rightActionText.setVisibility(View.GONE);
                break;
            // 商家准备中
            case "3":
                topStateText.setText("商家准备中");
                leftActionText.setVisibility(View.VISIBLE);
                rightActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("查看配送");
                rightActionText.setText("确认收货");
                break;
            // 司机取衣中
            case "4":
                topStateText.setText("司机取衣中");
                leftActionText.setVisibility(View.VISIBLE);
                rightActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("查看配送");
                rightActionText.setText("确认收货");
                break;
            // 衣物已入厂
            case "6":
                topStateText.setText("衣物已入厂");
                leftActionText.setVisibility(View.VISIBLE);
                rightActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("查看配送");
                rightActionText.setText("确认收货");
                break;
            // 订单待评价
            case "5":
                topStateText.setText("订单待评价");
                rightActionText.setVisibility(View.VISIBLE);
                leftActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("再来一单");
                rightActionText.setText("评价");
                break;
            // 订单已完成
            case "7":
                topStateText.setText("订单已完成");
                rightActionText.setVisibility(View.VISIBLE);
                leftActionText.setVisibility(View.VISIBLE);
                leftActionText.setText("删除订单");
                rightActionText.setText("再来一单");
                break;

        };
        // Kept apart from the first switch: it decides only the code rows and checkLayout. States
        // "0" and "1" get two rows; "2" to "7" also show the payment method row and checkLayout.
        switch (getExtraString(STATE_KEY)) {
            case "0":
            case "1":
                // 等待付款 交易关闭
                orderCodeDetails.add(new BillDetailsBean("订单编号","21065324654897897987"));
                orderCodeDetails.add(new BillDetailsBean("提交时间","2022-02-16 16:35:23"));
                checkLayout.setVisibility(View.GONE);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                // 其余状态另外显示支付方式
                checkLayout.setVisibility(View.VISIBLE);
                orderCodeDetails.add(new BillDetailsBean("订单编号","21065324654897897987"));
                orderCodeDetails.add(new BillDetailsBean("提交时间","2022-02-16 16:35:23"));
                orderCodeDetails.add(new BillDetailsBean("支付方式","微信支付"));
                break;
        }
    }
    /**
     * Copy data to clipboard
     */
    @SuppressLint("SetTextI18n")
    private boolean copyToClipboard( String s) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", s);
            cmb.setPrimaryClip(clip);
            toast("复制成功");
            return true;
        } catch (Exception ex) {
            toast("复制失败");
            return false;
        }
    }
}
