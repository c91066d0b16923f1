/*
 * Shows a list of storefronts in a bottom sheet, titled for stores when type is "3" and for
 * self-service lockers otherwise. Each tap goes by position to one BuffetSelectListener, and the
 * close icon only dismisses. updateStorefronts swaps in a new list after construction, keeping the
 * field and the adapter in step.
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
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;

import app.ui.adapter.StoreListAdapter;

import app.util.AnimUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BuffetArkPopup extends BasePopupWindow {

    private Context context;
    public List<StorefrontListApi.Bean> storefronts;
    public StoreListAdapter adapter;
    public BuffetSelectListener listener;
    private int maskColor = Color.parseColor("#45000000");
    /**
     * initViews calls equals on this value, so it must be non-null before the constructor reaches
     * initViews.
     */
    public String type;

    public BuffetArkPopup(Context context, List<StorefrontListApi.Bean> storefronts, String type) {
        super(context);
        setContentView(createPopupById(R.layout.pop_buffetark_layout));
        this.context = context;
        this.storefronts = storefronts;
        this.type = type;
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycleCoupon = findViewById(R.id.recycle_coupon);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycleCoupon.getLayoutParams();
        // With three or more storefronts the list gets a fixed height of 645 pixels; with fewer,
        // it keeps its height from the layout.
        if (storefronts.size() >= 3) {
            layoutParams.height = 645;
        }
        ImageView tvCuo = findViewById(R.id.tv_cuo);
        TextView tvTitle = findViewById(R.id.tv_title);

        // Any type other than "3", including an empty string, gets the second title.
        tvTitle.setText(type.equals("3") ? "选择门店" : "选择自助柜");

        // Unlike the other popups' adapters, this one is built with no layout id.
        adapter = new StoreListAdapter();
        recycleCoupon.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycleCoupon.setAdapter(adapter);
        adapter.v1(storefronts);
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
                // Passes on only the position; no distance or availability check happens here.
                if (listener != null) listener.onSelected(position);
            }
        });
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0f, 0.0f, 500);
    }

    public interface BuffetSelectListener {
        void onSelected(int position);
    }

    public void setListener(BuffetSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both the field and the adapter's list and then refreshes, so rows and later tap
     * positions follow the new list.
     */
    public void updateStorefronts(List<StorefrontListApi.Bean> storefronts) {
        this.storefronts = storefronts;
        adapter.v1(storefronts);
        adapter.notifyDataSetChanged();
    }
}
