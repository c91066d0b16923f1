package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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

import app.shop.core.common.annotation.SingleClick;
import app.shop.core.common.base.BaseActivity;
import app.ui.adapter.BillCopyAdapter;
import app.ui.adapter.BillSimpleAdapter;
import app.ui.adapter.EmptyBillAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class IntegralMallOrderDetailsActivity extends BaseActivity implements c_2.i_2 {

    public static final String STATE_KEY = "OrderDetailsState";
    public TextView topStateText;
    public TextView leftButton;
    public TextView rightButton;
    public TextView applyRefundButton;// 申请退款
    public RecyclerView informationRecycler;
    public RecyclerView codeRecycler;
    public RecyclerView shopRecycler;
    public LinearLayout expandLayout;
    public TextView expandText;
    public ImageView arrowImage;
    public RelativeLayout checkLayout;
    public BillSimpleAdapter informationAdapter;
    public BillCopyAdapter codeAdapter;
    public EmptyBillAdapter shopAdapter;
    // 已展开的订单详情
    public List<BillDetailsBean> expandedBills = new ArrayList<>();
    // 未展开的订单详情
    public List<BillDetailsBean> collapsedBills = new ArrayList<>();
    public boolean expanded = false;// 查看更多

    /**
     * Returns the first signing certificate's SHA-1 as uppercase hex pairs joined by colons, or
     * null when the package or the digest algorithm can't be found. No call to it appears in this
     * class.
     */
    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sign = packageInfo.signatures[0];
            byte[] signBytes = sign.toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] digest = messageDigest.digest(signBytes);
            StringBuffer fingerprint = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF stops a negative byte from sign-extending into an 8-digit hex
                // string.
                String appendString = Integer.toHexString(0xFF & digest[i]).toUpperCase(Locale.US);
                // Pads single digits so every byte takes exactly two characters, e.g. 0x0A becomes
                // "0A" rather than "A".
                if (appendString.length() == 1) fingerprint.append("0");
                fingerprint.append(appendString).append(":");
            }
            String result = fingerprint.toString();
            // Drops the trailing colon. A digest is never empty, so the string always has at least
            // one character to cut.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a toast either way and reports success. Any exception, including a null clipboard
     * service, is caught and turned into false.
     */
    private boolean copyToClipboard(String text) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
            showToast("复制成功");
            return true;
        } catch (Exception e) {
            showToast("复制失败");
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall_details_order;
    }

    @Override
    public void initData() {
        // This must run before the adapters are built, because it fills collapsedBills, which the
        // code and shop lists read below.
        refreshOrderState();

        // 已展开信息
        expandedBills.add(new BillDetailsBean("商品费用", "￥63.00"));
        expandedBills.add(new BillDetailsBean("会员卡优惠", "￥0.00"));
        expandedBills.add(new BillDetailsBean("配送费", "￥13.00"));
        expandedBills.add(new BillDetailsBean("优惠券", "-￥10.00"));
        expandedBills.add(new BillDetailsBean("运费券", "-￥10.00"));

        informationAdapter = new BillSimpleAdapter(R.layout.item_information_details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        informationRecycler.setLayoutManager(linearLayoutManager);
        informationRecycler.setAdapter(informationAdapter);
        // 禁止 RecyclerView 滑动
        informationRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The information list always shows the full expanded breakdown; only the shop list
        // toggles between the two lists.
        informationAdapter.v1(expandedBills);


        codeAdapter = new BillCopyAdapter(R.layout.item_order_code_details);
        LinearLayoutManager linearLayoutManagerC = new LinearLayoutManager(this);
        codeRecycler.setLayoutManager(linearLayoutManagerC);
        codeRecycler.setAdapter(codeAdapter);
        // 禁止 RecyclerView 滑动
        codeRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The code list and the shop list share the same collapsedBills instance, so a change to
        // that list shows up in both.
        codeAdapter.v1(collapsedBills);
        codeAdapter.x1(this);


        shopAdapter = new EmptyBillAdapter(R.layout.item_integral_order_shop_details);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        shopRecycler.setLayoutManager(linearLayoutManager2);
        // 禁止 RecyclerView 滑动
        shopRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Here the adapter is attached after the non-scrolling manager, unlike the two lists
        // above.
        shopRecycler.setAdapter(shopAdapter);
        shopAdapter.v1(collapsedBills);


        setClickListeners(expandLayout, rightButton, leftButton, checkLayout, applyRefundButton);
    }

    @Override
    public void initViews() {
        expandText = findViewById(R.id.tv_zkgd);
        arrowImage = findViewById(R.id.iv_arrow);
        informationRecycler = findViewById(R.id.recycler_order_information);
        codeRecycler = findViewById(R.id.recycler_order_code);
        shopRecycler = findViewById(R.id.recycler_details_shop);
        expandLayout = findViewById(R.id.lin_zk);
        topStateText = findViewById(R.id.tv_top_state);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        checkLayout = findViewById(R.id.rel_sq_ck);
        applyRefundButton = findViewById(R.id.tv_apply_refund);
    }

    /**
     * Toggles the shop list between the short and full bill lists. The label and arrow always show
     * the opposite action, "collapse" when expanded.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == expandLayout) {
            if (expanded) {
                expanded = false;
                expandText.setText("展开更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangxia);
                shopAdapter.v1(collapsedBills);
            } else {
                expanded = true;
                expandText.setText("收起更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangshang);
                shopAdapter.v1(expandedBills);
            }
        } else if(view == leftButton) {
            // Dispatch is by the button's current label, which refreshOrderState sets per state.
            // Renaming a label there without changing it here breaks the match.
            if(leftButton.getText().equals("删除订单")){
            } else if(leftButton.getText().equals("取消订单")){
            } else if(leftButton.getText().equals("催出商家")){
            } else if(leftButton.getText().equals("查看配送")){
            } else if(leftButton.getText().equals("再来一单")){
            } else if(leftButton.getText().equals("查看配送")){
            }
        } else if(view == rightButton) {
            if(rightButton.getText().equals("去付款")){
            } else if(rightButton.getText().equals("确认收货")){
            } else if(rightButton.getText().equals("评价")){
            } else if(rightButton.getText().equals("再来一单")){
            }
        } else if(view == applyRefundButton) {
            openActivity(ApplyRefundActivity.class);
        }
    }

    @SingleClick
    @Override
    public void F0(c_2 adapter, View view, int position) {
        if (view.getId() == R.id.tv_copy) {
            copyToClipboard(collapsedBills.get(position).getRightString());
        }
    }

    /**
     * Reads the state extra twice and switches on it. A missing extra gives null, and a switch on
     * a null String throws NullPointerException. Values outside "0"-"7" leave the buttons and the
     * check row as the layout defines them.
     */
    public void refreshOrderState() {
        String state = getStringExtra(STATE_KEY);
        switch (state) {
            case "0":// 交易关闭
                topStateText.setText("交易关闭");
                // The left label is set a second time a few lines below, with the same text.
                leftButton.setText("删除订单");
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("删除订单");
                break;
            case "1":// 待付款
                topStateText.setText("等待付款，剩余1时58分50秒");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("取消订单");
                rightButton.setText("去付款");
                break;
            case "2":// 待接单
                topStateText.setText("等待商家接单");
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("催出商家");
                break;
            case "3":// 商家准备中
                topStateText.setText("商家准备中");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("查看配送");
                rightButton.setText("确认收货");
                break;
            case "4":// 司机取衣中
                topStateText.setText("司机取衣中");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("查看配送");
                rightButton.setText("确认收货");
                break;
            case "5":// 待评价
                topStateText.setText("订单待评价");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("再来一单");
                rightButton.setText("评价");
                break;
            case "6":// 衣物已入厂
                topStateText.setText("衣物已入厂");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("查看配送");
                rightButton.setText("确认收货");
                break;
            case "7":// 订单完成
                topStateText.setText("订单已完成");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("删除订单");
                rightButton.setText("再来一单");
                break;
        }
        // This second switch appends to collapsedBills without clearing it, so calling it again
        // duplicates the rows. States 0 and 1 hide the check row and omit the payment method.
        String detailState = getStringExtra(STATE_KEY);
        switch (detailState) {
            case "0":
            case "1":// 待付款
                collapsedBills.add(new BillDetailsBean("订单编号", "21065324654897897987"));
                collapsedBills.add(new BillDetailsBean("提交时间", "2022-02-16 16:35:23"));
                checkLayout.setVisibility(View.GONE);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                checkLayout.setVisibility(View.VISIBLE);
                collapsedBills.add(new BillDetailsBean("订单编号", "21065324654897897987"));
                collapsedBills.add(new BillDetailsBean("提交时间", "2022-02-16 16:35:23"));
                collapsedBills.add(new BillDetailsBean("支付方式", "微信支付"));
                break;
        }
    }
}
