/*
 * Lets the user pick a freight voucher from a bottom popup. The constructor stores the list and
 * calls initViews, which caps the list height when the list is long, binds the adapter and
 * forwards row taps as positions to the FreightSelectListener set through setListener. A reported
 * position indexes the same list the caller passed in, because the adapter is given that list.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsPlaceOrderApi;

import app.ui.adapter.FreightAdapter;
import app.util.AnimUtils;
import d.g.a.c.a.c_2;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FreightVoucherPopup extends BasePopupWindow {
    public List<GoodsPlaceOrderApi.Bean.FreightBean> freightList;
    public FreightAdapter freightAdapter;
    public FreightSelectListener listener;
    private Context context;
    private int newColor = Color.parseColor("#45000000");

    public FreightVoucherPopup(Context context, List<GoodsPlaceOrderApi.Bean.FreightBean> freightList) {
        super(context);
        setContentView(createPopupById(R.layout.pop_freight_layout));

        this.freightList = freightList;
        this.context = context;

        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycle_pop_pay = findViewById(R.id.recycle_coupon);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycle_pop_pay
                .getLayoutParams();
        // freightList must be non-null. With three or more vouchers, the RecyclerView is fixed at
        // 645 pixels so a long list scrolls inside the popup; with fewer, the height from the
        // layout applies. The params object is changed before the popup is shown, so no
        // setLayoutParams call is needed.
        if (freightList.size() >= 3) {
            linearParams.height = 645;
        }

        ImageView tv_cuo = findViewById(R.id.tv_cuo);
        freightAdapter = new FreightAdapter(R.layout.item_freight_list);
        recycle_pop_pay.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycle_pop_pay.setAdapter(freightAdapter);
        freightAdapter.v1(freightList);
        freightAdapter.notifyDataSetChanged();

        tv_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the position is reported; with no listener set, a tap is ignored and the popup
        // stays open.
        freightAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setListener(FreightSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0F, 0.0F, 500);
    }

    public interface FreightSelectListener {
        void onItemClick(int position);
    }
}
