/*
 * Shows a bottom-anchored popup that lists feedback categories and reports the one the user taps.
 * The constructor inflates the layout, tints the backdrop and fills a RecyclerView from the
 * supplied list. A tap on a row becomes a pid and name pair handed to the FeedbackListener, and
 * the close image only dismisses. setListener may be called after construction, because the row
 * callback reads the listener field at click time.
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
import com.talrarex.xbsh.lxsh.http.api.FeedbackApi;

import app.ui.adapter.FeedbackWayAdapter;
import app.util.AnimUtils;
import d.g.a.c.a.c_2;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FeedBackPopup extends BasePopupWindow {
    public List<FeedbackApi.Bean> feedbackList;
    public FeedbackWayAdapter feedbackAdapter;

    public FeedbackListener listener;
    private Context context;
    /**
     * Starts from a hex ARGB value; the constructor keeps its RGB channels but replaces the alpha
     * with 63, roughly 25% of 255, before using it as the popup backdrop.
     */
    private int newColor = Color.parseColor("#45000000");

    public FeedBackPopup(Context context, List<FeedbackApi.Bean> feedbackList) {
        super(context);
        // The content view must be set before initViews runs, because every findViewById there
        // searches inside it.
        setContentView(createPopupById(R.layout.pop_feed_back_layout));

        this.feedbackList = feedbackList;
        this.context = context;

        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycle_pop_pay = findViewById(R.id.recycle_pop_pay);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycle_pop_pay
                .getLayoutParams();
        feedbackList.size();

        ImageView tv_cuo = findViewById(R.id.tv_cuo);
        feedbackAdapter = new FeedbackWayAdapter(R.layout.item_feeback_child_layout);
        recycle_pop_pay.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycle_pop_pay.setAdapter(feedbackAdapter);
        feedbackAdapter.v1(feedbackList);
        feedbackAdapter.notifyDataSetChanged();

        tv_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reads pid and name from the adapter's own data at the clicked position, so the reported
        // values match the row that was shown; with no listener set, the tap does nothing and the
        // popup stays open.
        feedbackAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                if (listener!=null){
                    listener.onSelected(feedbackAdapter.getData().get(position).getPid(),feedbackAdapter.getData().get(position).getName());
                }
            }
        });
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Dismiss runs from 0.0 to 1.0 and show runs from 1.0 to 0.0, so the popup leaves along
        // the same path it entered.
        return AnimUtils.translateXAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0F, 0.0F, 500);
    }

    public interface FeedbackListener {
        void onSelected(String pid, String name);
    }
}
