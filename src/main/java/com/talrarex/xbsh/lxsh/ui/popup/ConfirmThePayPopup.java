/*
 * Lets the user choose a payment method in a bottom sheet built from three fixed entries with
 * codes "1" to "3". Both adapters receive the same list: a plain method list, and a card-style
 * list whose block and its own close icon appear only when payType is "1". A tap on the plain list
 * reports the position and the whole list, and a tap on the card list reports the position, except
 * for the third entry, which shows a toast instead. payType is read only once, during
 * construction.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import app.ui.adapter.PayWayAdapter;
import app.ui.adapter.PayCardAdapter;

import app.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmThePayPopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Filled in the constructor before initViews, so both adapters see all three entries; indexes
     * 0, 1 and 2 hold codes "1", "2" and "3".
     */
    public List<PayPopupBean> payList = new ArrayList<>();
    public PayWayAdapter payWayAdapter;
    public PayCardAdapter cardAdapter;
    private int maskColor = Color.parseColor("#45000000");
    public PayActionListener listener;
    public ImageView closeView;
    public ImageView closeCardView;
    public String payType;
    public LinearLayout cardLayout;
    public RecyclerView payRecycler;
    public RecyclerView cardRecycler;

    public ConfirmThePayPopup(Context context, String payType) {
        super(context);
        setContentView(createPopupById(R.layout.pop_confirm_the_pay_layout));
        payList.add(new PayPopupBean("微信支付", "1", R.mipmap.pay_pop_wx_ic));
        payList.add(new PayPopupBean("支付宝支付", "2", R.mipmap.pay_pop_zfb));
        payList.add(new PayPopupBean("云闪付支付", "3", R.mipmap.pay_pop_ysf_ic));
        // Must be set before initViews and must be non-null, because setupAdapters calls equals on
        // it.
        this.payType = payType;
        this.context = context;
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0f, 0.0f, 500);
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        payRecycler = findViewById(R.id.recycle_pop_pay);
        cardRecycler = findViewById(R.id.recycle_pop_pay_card);
        cardLayout = findViewById(R.id.lin_card_pay);
        closeView = findViewById(R.id.tv_cuo);
        closeCardView = findViewById(R.id.tv_cuo_card);
        closeCardView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        setupAdapters();
    }

    private void setupAdapters() {
        // A payType of "1" shows the card block and its close icon while hiding the main close
        // icon; any other value does the reverse, so exactly one close icon is visible.
        if (payType.equals("1")) {
            cardLayout.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
            closeCardView.setVisibility(View.VISIBLE);

        } else {
            cardLayout.setVisibility(View.GONE);
            closeView.setVisibility(View.VISIBLE);
            closeCardView.setVisibility(View.GONE);
        }

        payWayAdapter = new PayWayAdapter(R.layout.item_pay_child_layout);

        payRecycler.setLayoutManager(new LinearLayoutManager(context) {
        });
        payRecycler.setAdapter(payWayAdapter);
        payWayAdapter.v1(payList);
        cardAdapter = new PayCardAdapter(R.layout.item_confirm_the_pay_card_popup_layout);
        cardRecycler.setLayoutManager(new LinearLayoutManager(context) {
        });
        cardRecycler.setAdapter(cardAdapter);
        // Both adapters are given the same payList object, so any change to payList reaches both.
        cardAdapter.v1(payList);
        payWayAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // Passes the shared list along with the position, so the listener can read the
                // chosen entry, for example its code, at payList.get(position).
                if (listener != null) listener.onPaySelected(position, payList);

            }
        });
        cardAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                if (listener != null) {

                    // Position 2 is the third entry, with code "3", and shows a toast saying it is
                    // unavailable instead of calling onWayChanged. This check runs only when a
                    // listener is set.
                    if (position == 2)
                    Toast.makeText(context, "不可用", Toast.LENGTH_LONG).show();
                    else
                        listener.onWayChanged(position);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both close icons share this branch, whichever one is visible.
            case R.id.tv_cuo_card:
            case R.id.tv_cuo:
                dismiss();
                break;

        }
    }

    public interface PayActionListener {
        void onPaySelected(int position, List<PayPopupBean> payList);

        void onWayChanged(int position);
    }

    public void setListener(PayActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value; the visibility chosen in setupAdapters during construction is not
     * applied again.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }
}
