/*
 * Presents a bottom-anchored payment chooser that lists three fixed payment methods in a
 * RecyclerView and reports the tapped row to a PayChooseListener. The constructor fills payList
 * before initViews runs, so the adapter gets the full list at setup. The tap callback passes the
 * row position together with that same list, so the receiver can index into it. A close image
 * dismisses the popup, and show and dismiss use a mirrored pair of translateXAnimation calls
 * returned from the base class hooks.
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
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import app.ui.adapter.PayWayAdapter;
import app.util.AnimUtils;

import d.g.a.c.a.c_2;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PayPopup extends BasePopupWindow  {

    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public PayWayAdapter adapter;

    public interface PayChooseListener {
        void onPayChosen(int position, List<PayPopupBean> payList);
    }

    public PayChooseListener listener;

    /**
     * Each entry holds a display label, a code string "1" to "3" and an icon resource. The order
     * of the adds sets the row positions 0 to 2.
     */
    public List<PayPopupBean> payList = new ArrayList<>();

    public PayPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_pay_layout));

        payList.add(new PayPopupBean("微信支付", "1", R.mipmap.pay_pop_wx_ic));
        payList.add(new PayPopupBean("支付宝支付", "2", R.mipmap.pay_pop_zfb));
        payList.add(new PayPopupBean("云闪付支付", "3", R.mipmap.pay_pop_ysf_ic));

        this.context = context;

        overlayColor = Color.argb(63,
                Color.red(overlayColor),
                Color.green(overlayColor),
                Color.blue(overlayColor));
        setBackgroundColor(overlayColor);

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        initViews();
    }

    private void initViews() {
        RecyclerView recycleView = findViewById(R.id.recycle_pop_pay);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycleView.getLayoutParams();
        payList.size();

        ImageView closeView = findViewById(R.id.tv_cuo);

        adapter = new PayWayAdapter(R.layout.item_pay_child_layout);

        recycleView.setLayoutManager(new LinearLayoutManager(context){});
        recycleView.setAdapter(adapter);

        // The list is handed over through v1, and notifyDataSetChanged then refreshes the
        // RecyclerView with it.
        adapter.v1(payList);
        adapter.notifyDataSetChanged();

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close image only dismisses; no listener is called for it.
                dismiss();
            }
        });

        // The callback given to z1 forwards the tapped position to the listener together with
        // payList, for example 1 for the second entry. With no listener set, a tap is ignored and
        // the popup stays open.
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                if (listener != null) {
                    listener.onPayChosen(position, payList);
                }
            }
        });
    }

    public void setListener(PayChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Dismiss uses translateXAnimation with 0, 1 and 500, the reverse of the show animation's
        // 1, 0 and 500.
        return AnimUtils.translateXAnimation(0,1, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1, 0, 500);
    }
}
