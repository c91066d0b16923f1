/*
 * Shows a points-payment sheet with a single method and the user's points balance. The constructor
 * adds that one entry, keeps the points string and calls initViews, which binds the list, writes
 * the balance and wires the close and pay controls. Tapping tv_lzfk calls onPayClick on the
 * current listener. The popup does not dismiss itself there, so the caller decides when to close
 * it.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import app.ui.adapter.PayWayAdapter2;
import app.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class IntegralMallPayPopup extends BasePopupWindow implements View.OnClickListener {
    public List<PayPopupBean> payList = new ArrayList<>();
    public PayWayAdapter2 payAdapter;
    public PayClickListener listener;
    public String points;

    private Context context;
    private int newColor = Color.parseColor("#45000000");
    public IntegralMallPayPopup(Context context,String points) {
        super(context);
        setContentView(createPopupById(R.layout.pop_integral_mall_layout));

        // This is the only entry, with code "1". No click callback is registered on the rows, so
        // payment starts only from tv_lzfk.
        payList.add(new PayPopupBean("积分支付", "1", R.mipmap.integral_mall_ic));


        this.context = context;
        this.points = points;
        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycle_pop_pay = findViewById(R.id.recycle_pop_pay);
        TextView tv_lzfk = findViewById(R.id.tv_lzfk);
        TextView tv_jf = findViewById(R.id.tv_jf);
        tv_lzfk.setOnClickListener(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycle_pop_pay
                .getLayoutParams();
        payList.size();


        ImageView tv_cuo = findViewById(R.id.tv_cuo);
        payAdapter = new PayWayAdapter2(R.layout.item_integral_mall_pay_popup_layout);
        recycle_pop_pay.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycle_pop_pay.setAdapter(payAdapter);
        payAdapter.v1(payList);
        payAdapter.notifyDataSetChanged();
        // points is shown as given with the suffix appended, so "120" becomes "120积分"; a null
        // points string would display as "null积分".
        tv_jf.setText(points+"积分");

        tv_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(PayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only tv_lzfk is routed here, because the close image has its own anonymous listener.
        switch (v.getId()) {
            case R.id.tv_lzfk:
                if (listener != null) {
                    listener.onPayClick();
                }
                break;
        }
    }



    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0F, 0.0F, 500);
    }

    public interface PayClickListener {
        void onPayClick();
    }
}
