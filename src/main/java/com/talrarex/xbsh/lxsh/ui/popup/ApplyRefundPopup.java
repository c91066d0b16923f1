/*
 * Lists an order's detail entries as refund options in a bottom sheet; tapping a row passes that
 * entry's name and pid to the RefundListener. The entries are fixed at construction, because no
 * method replaces them, and the close icon only dismisses the sheet.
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
import com.talrarex.xbsh.lxsh.http.api.RefundApplyApi;

import app.ui.adapter.RefundWayAdapter;

import app.util.AnimUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ApplyRefundPopup extends BasePopupWindow {

    private Context context;
    /**
     * The tap handler reads from this list directly, so its positions must line up with the rows
     * shown.
     */
    public List<RefundApplyApi.Bean.OrderListBean.DetailsBean> details;
    public RefundWayAdapter adapter;
    public RefundListener listener;
    private int maskColor = Color.parseColor("#45000000");

    public ApplyRefundPopup(Context context, List<RefundApplyApi.Bean.OrderListBean.DetailsBean> details) {
        super(context);
        setContentView(createPopupById(R.layout.pop_feed_back_layout));
        this.context = context;
        this.details = details;
        // Same backdrop as the other bottom sheets: black with its alpha set to 63.
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycleCoupon = findViewById(R.id.recycle_pop_pay);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycleCoupon.getLayoutParams();
        if (details.size() >= 3) {
        }
        ImageView tvCuo = findViewById(R.id.tv_cuo);

        adapter = new RefundWayAdapter(R.layout.item_feeback_child_layout);
        recycleCoupon.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycleCoupon.setAdapter(adapter);
        adapter.v1(details);
        adapter.notifyDataSetChanged();

        tvCuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        adapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // Indexes the details field rather than the adapter's data, so changing one
                // without the other would send the wrong name and pid.
                if (listener != null)
                    listener.onRefund(details.get(position).getName(), details.get(position).getPid());
            }
        });
    }


    @Override
    public Animation onCreateDismissAnimation() {
        // Dismissal and show mirror each other: translateXAnimation runs from 0.0 to 1.0 when
        // closing and from 1.0 to 0.0 when opening, each with 500 as the duration argument.
        return AnimUtils.translateXAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0f, 0.0f, 500);
    }

    /**
     * The only callback, and it carries the entry's name and pid strings rather than its position.
     */
    public interface RefundListener {
        void onRefund(String name, String pid);
    }

    public void setListener(RefundListener listener) {
        this.listener = listener;
    }
}
