/*
 * Shows the self-service cabinet code for an order. On initData() it requests cabinet data for the
 * order number taken from the Intent. It then fills and reveals exactly one of two rows, choosing
 * by which codes the response contains.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;
import app.constants.AppConstants;
import com.talrarex.xbsh.lxsh.http.api.OrderServiceCabinetApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

public final class BuffetArkActivity extends BaseActivity {
    public TextView sCodeText;
    public TextView qCodeText;
    public RelativeLayout qLayout;
    public RelativeLayout sLayout;

    /**
     * 加载显示自助柜数据
     */
    private void loadCabinetData() {
        // The order number is read under SubmitOrdersConstants.orderNumberKey and sent with the
        // token.
        d.n.d.b_2.j(this)
                .a(new OrderServiceCabinetApi()
                        .loadToken()
                        .setOrder_number(getString(AppConstants.SubmitOrdersConstants.orderNumberKey))
                )
                .s(new d.n.d.l.a_2<HttpData<OrderServiceCabinetApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<OrderServiceCabinetApi.Bean> data) {
                        // When both codes are non-empty, the _t code goes into qLayout; if either
                        // code is empty, the plain code goes into sLayout, even when that code is
                        // itself empty.
                        if (!TextUtils.isEmpty(data.getObj().getSelf_service_cabinet_code()) && !TextUtils.isEmpty(data.getObj().getSelf_service_cabinet_code_t())) {
                            qCodeText.setText(data.getObj().getSelf_service_cabinet_code_t());
                            qLayout.setVisibility(View.VISIBLE);
                        } else {
                            sCodeText.setText(data.getObj().getSelf_service_cabinet_code());
                            sLayout.setVisibility(View.VISIBLE);
                        }


                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buffet_ark;
    }

    @Override
    public void initView() {
        sCodeText = findViewById(R.id.tv_scode);
        qCodeText = findViewById(R.id.tv_qcode);
        qLayout = findViewById(R.id.rel_q);
        sLayout = findViewById(R.id.rel_s);
    }

    @Override
    public void initData() {
        loadCabinetData();
    }
}
