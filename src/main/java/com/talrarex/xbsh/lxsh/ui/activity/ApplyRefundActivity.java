/*
 * Shows a refund request screen for one paid order passed in by intent: it lists the order's
 * items, loads refund reason choices from the server, and submits the chosen reason with a
 * free-text note. initData uses the views bound in initView, reads the order bean, fills the item
 * list (collapsed to two items when longer), hooks the listeners and requests the reason list.
 * Tapping the reason row opens ApplyRefundPopup over popupItems, and ReasonPickListener writes
 * back reasonId and reasonText. After a submit reply, a tips dialog's action stores the returned
 * pid and opens the refund state screen.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import com.talrarex.xbsh.lxsh.http.api.RefundApplyApi;
import com.talrarex.xbsh.lxsh.http.api.RefundSubmitApplyApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.popup.ApplyRefundPopup;

import com.gyf.immersionbar.ImmersionBar;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.util.AppUtils;
import app.ui.adapter.PaymentDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity{

    /**
     * Builds an intent to RefundStateActivity that carries the order bean under the evaluation
     * extra key; NEW_TASK is added when the context is not an Activity, because starting an
     * activity from a non-activity context needs a task.
     */
    public static void start(Context context, GoPaymentApi.Bean bean) {
        Intent intent = new Intent(context, RefundStateActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(EvaluationPageActivity.EXTRA_EVALUATION_BEAN,bean);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public TextView submitView;
    public RecyclerView recyclerView;
    public LinearLayout expandLayout;//展开更多
    public TextView expandText;
    public ImageView arrowImage;
    public PaymentDetailsAdapter adapter;
    /**
     * detailsList holds every order item, and shownDetails holds only the first two (or all when
     * there are two or fewer); the adapter is switched between the two lists on expand and
     * collapse.
     */
    public List<GoPaymentApi.Bean.DetailsBean> detailsList = new ArrayList<>();
    public List<GoPaymentApi.Bean.DetailsBean> shownDetails = new ArrayList<>();
    public boolean expanded = false;

    public LinearLayout reasonLayout;//原因选择
    public TextView reasonText;//原因文本
    /**
     * Stays empty until a reason is picked in the popup, and is sent as the refund type id on
     * submit.
     */
    public String reasonId = "";
    public TextView countText;
    public EditText contentEdit;
    /**
     * Caps the note length; textWatcher enforces it and shows the count as "n/50".
     */
    public int maxLength = 50;
    public GoPaymentApi.Bean orderBean;
    public TextView refundAmountText;
    public TextView shopNameText;

    /**
     * Filled by loadRefundInfo; if the popup is opened before the reply arrives, it is handed this
     * list while it is still empty.
     */
    public List<RefundApplyApi.Bean.OrderListBean.DetailsBean> popupItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initData() {
        // The order bean must be in the intent; if it is null, the next line throws.
        orderBean = (GoPaymentApi.Bean) getSerializable(EvaluationPageActivity.EXTRA_EVALUATION_BEAN);
        shopNameText.setText(orderBean.getShopname());
        refundAmountText.setText(orderBean.getActual_payment());
        adapter = new PaymentDetailsAdapter(R.layout.item_apply_refund);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // This second manager replaces the first and turns off vertical scrolling, so the list
        // itself never scrolls.
        manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        //数据
        detailsList.addAll(orderBean.getDetails());
        //初始显示前两项
        if (detailsList.size() > 2) {
            shownDetails.add(orderBean.getDetails().get(0));
            shownDetails.add(orderBean.getDetails().get(1));
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            shownDetails.addAll(orderBean.getDetails());
            expandLayout.setVisibility(View.GONE);
        }
        adapter.v1(shownDetails);

        setOnClickListener(expandLayout,reasonLayout,submitView);

        contentEdit.addTextChangedListener(textWatcher);/*调用 addTextChangedListener（new TextWatcher()）方法，
        这个接口内部会有个onTextChanged回调，在每次更新EditText中文本内容时会回调该方法：*/
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action with non-empty text, hides the keyboard and
                // drops focus; the action is consumed (returns true) even when the text is empty.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    if (!contentEdit.getText().toString().equals("")) {
                        AppUtils.hideKeyboard(ApplyRefundActivity.this);
                        contentEdit.setFocusable(false);
                    }
                    return true;
                }
                return false;
            }
        });
        // Must run after orderBean is read, since the request uses its store type and order
        // number.
        loadRefundInfo();
    }

    /**
     * 统计输入的字符数，并设置 EditText 可输入字符数的上限 setsetSelection()
     */
    private CharSequence temp;//监听前的文本
    private int editStart ;//光标开始位置
    private int editEnd ;//光标结束位置
    /**
     * Keeps the note within maxLength and refreshes the counter after every change.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        /**
         * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
         */
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int after) {
            // Keeps the latest text so afterTextChanged can compare its length against the cap.
            temp = s;
            System.out.println("s="+s);//这个应该是实时获取输入框中的值
        }

        @Override
        public void afterTextChanged(final Editable s) {
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            int number = maxLength-s.length();
            countText.setText(s.length()+"/"+maxLength);
            editStart = contentEdit.getSelectionStart();
            editEnd = contentEdit.getSelectionEnd();
            // Example: with 50 chars and the cursor at the end, typing one more gives length 51
            // and selection 51..51, so delete(50, 51) removes the just-typed char; setText then
            // re-enters this watcher with 50 chars.
            if (temp.length() > maxLength) {/*setSelection()处理*/
                s.delete(editStart-1, editEnd);
                contentEdit.setText(s);

            } else if (temp.length() == maxLength) {
                // At exactly the cap, the cursor is moved to the end of the text.
                contentEdit.setSelection(s.length());
            }
        }
    };

    private void loadRefundInfo(){
        // Requests the refund options for this order using the token, store type and order number.
        k_2 request = (k_2) b_2.j(this).a(
                new RefundApplyApi().loadToken().setStore_type(orderBean.getStore_type()).setOrder_number(orderBean.getOrder_number()));
        request.s(new a_2<HttpData<RefundApplyApi.Bean>>(this) {
            @Override
            public void F(HttpData<RefundApplyApi.Bean> data) {
                // Appends the reply's refund types to the list the reason popup shows.
                popupItems.addAll(data.getObj().getRefund_type());
            }
        });
    }

    private void submitRefund(){
        // Sends the store type, order number, picked reasonId and the note text.
        b_2.j(this).a(new RefundSubmitApplyApi().fillToken().setStoreType(orderBean.getStore_type()).
                setOrderNumber(orderBean.getOrder_number()).setRechargeTypeId(this.reasonId).setRefundReason(this.contentEdit.getText().toString())
        ).s(new a_2<HttpData<RefundSubmitApplyApi.Bean>>(this) {
            @Override
            public void F(HttpData<RefundSubmitApplyApi.Bean> data) {
                new TipsDialog.Builder(ApplyRefundActivity.this.getContext())
                        .setIcon(R.drawable.tips_finish_ic)
                        .setMessage(data.getMessage())
                        .setDuration(AppConstants.requestCode)
                        .k(action -> {
                            // Copies the returned pid into orderBean so the refund state screen
                            // receives it, then closes this screen.
                            orderBean.setPid(data.getObj().getPid());
                            start(ApplyRefundActivity.this, orderBean);
                            finish();
                        })
                        .show();
            }
        });
    }

    @Override
    public void initView() {
        arrowImage = findViewById(R.id.iv_arrow);
        expandText = findViewById(R.id.tv_zkgd);
        recyclerView = findViewById(R.id.recycler_apply_refund);
        expandLayout = findViewById(R.id.lin_zk);
        reasonLayout = findViewById(R.id.lin_apply_yy);
        reasonText = findViewById(R.id.tv_yy);
        submitView = findViewById(R.id.tv_submit);
        countText = findViewById(R.id.tv_nums);//统计尧输入的字符数
        contentEdit = findViewById(R.id.tv_context);
        shopNameText = findViewById(R.id.tv_shop_name);
        refundAmountText = findViewById(R.id.tv_tkje);


    }

    @Override
    public @NonNull
    ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .titleBar(getTitleBar())
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .autoDarkModeEnable(true, 0.2f);

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Switches between the full list and the two-item list and swaps the label and arrow to
        // match.
        if (view == expandLayout){
            if (expanded) {
                expanded = false;
                adapter.v1(shownDetails);
                expandText.setText("展开更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangxia);
            } else {
                expanded = true;
                expandText.setText("收起更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangshang);
                adapter.v1(detailsList);
            }
        }else if (view == reasonLayout){
            // A new popup is built on each tap, and the listener gets that popup so it can dismiss
            // it after a pick.
            ApplyRefundPopup popup = new ApplyRefundPopup(this,popupItems);
            popup.setListener(new ReasonPickListener(this, popup));
            popup.showPopupWindow();
        }else if (view == submitView){
            // Submission is gated on the shown reason text differing from the placeholder "请选择",
            // not on reasonId.
            if (!reasonText.getText().equals("请选择")) {
                submitRefund();
            } else {
                toast("请选择退款原因");
            }

        }
    }

    /**
     * Called after a reason is picked; both branches set the same enabled state and red
     * background.
     */
    public void updateSubmitButton() {
        if (!reasonText.getText().equals("请选择")) {
            submitView.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
            submitView.setEnabled(true);
        } else {
            submitView.setEnabled(true);
            submitView.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
        }
    }
}
