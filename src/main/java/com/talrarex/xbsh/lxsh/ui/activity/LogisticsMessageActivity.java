/*
 * Shows shipping details for one points-mall order. It requests logistics using an order number
 * read through getString, then shows the courier with the tracking number and the delivery
 * address. The timeline list is filled from a fixed array of five names rather than from the
 * reply. The tracking number is kept in expressNumber so that the copy button can put it on the
 * clipboard.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralLogisticsApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.callbacks.OrderTimelineAdapter;

import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;

import java.util.Arrays;

import okhttp3.Call;

/**
 * 查看物流信息
 */
public class LogisticsMessageActivity extends BaseActivity {

    public RecyclerView logisticsRecycler;
    public OrderTimelineAdapter logisticsAdapter;
    public TextView receiverAddressText;
    public TextView expressInfoText;
    /**
     * Fixed entries handed to the timeline adapter in initData; the logistics reply never changes
     * them.
     */
    private final String[] categoryNames = {"干果零食","蔬菜水果","简餐食品","个人护理","文具玩具"};
    private void loadLogistics() {
        k_2 httpRequest = b_2.j(this)
                .a(new IntegralLogisticsApi()
                        .applyToken()
                        .setOrderNumber(getString(AppConstants.IntegralMallConstants.pidKey)));
        httpRequest.s(new a_2<HttpData<IntegralLogisticsApi.Bean>>(this) {
            @Override
            public void B0(Exception e) {
                super.B0(e);
            }

            @Override
            public void S0(Call call) {

            }

            @Override
            public void F(HttpData<IntegralLogisticsApi.Bean> data) {
                // Concatenating with an empty string turns the number into text, which is kept for
                // the copy button.
                expressNumber = data.getObj().getExpressNumbers()+"";
                // Shows the courier and the number joined by a colon, e.g. X and 123 give X:123.
                expressInfoText.setText(data.getObj().getExpress()+":"+data.getObj().getExpressNumbers());
                receiverAddressText.setText("收货地址：" + data.getObj().getAddress());
            }

            @Override
            public void d0(Call call) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_message;
    }

    @Override
    public void initData() {
        // Uses views assigned in initView, which must run first.
        logisticsAdapter = new OrderTimelineAdapter(R.layout.item_logistice_message);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        logisticsRecycler.setLayoutManager(layoutManager1);
        logisticsRecycler.setAdapter(logisticsAdapter);
        logisticsAdapter.v1(Arrays.asList(categoryNames));

        setOnClickListener(R.id.tv_copy);

        loadLogistics();

    }



    @Override
    public void initView() {
        logisticsRecycler = findViewById(R.id.recycler_address);
        receiverAddressText  = findViewById(R.id.tv_address);
        expressInfoText  = findViewById(R.id.tv_kd);
    }

    /**
     * Stays empty until the logistics reply arrives, so an early tap copies an empty string.
     */
    public String expressNumber = "";
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {//复制
            copyToClipboard(expressNumber);
        }
    }

    /**
     * Returns whether the copy succeeded, though onClick ignores the result; any exception, such
     * as a null clipboard service, shows the failure toast instead.
     */
    private boolean copyToClipboard(String needToCopy) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", needToCopy);
            clipboardManager.setPrimaryClip(clip);
            toast("复制成功");
            return true;
        } catch (Exception e) {
            toast("复制失败");
        }
        return false;
    }
}
