/*
 * Binds top-up amount tiles on item_stored_value: the price is parsed with 0.0 as default,
 * formatted by NumberUtils and suffixed 元. A bean whose isMTure is true gets the red filled
 * background and white text; otherwise it gets the grey stroked background and color_6C6C6C text.
 */
package app.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ReserveCenterApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 储值中心--适配器类
 */
public class StoredValueAdapter extends c_2<ReserveCenterApi.Bean, e_2> {

    public StoredValueAdapter() {
        super(R.layout.item_stored_value);
    }

    @Override
    public void G(e_2 helper, ReserveCenterApi.Bean item) {
        LinearLayout ll_item = helper.l(R.id.ll_item);
        TextView tv_money = helper.l(R.id.tv_money);
        tv_money.setText(NumberUtils.formatDecimalDown(NumberUtils.parseDoubleOrDefault(item.getPrice(), 0.0)) + "元");
        // Each bean carries its own flag, so several tiles can look selected at once.
        if (item.isMTure()) {
            ll_item.setBackground(x.getResources().getDrawable(R.drawable.background_circle__red_5dp));
            tv_money.setTextColor(x.getResources().getColor(R.color.white));
        } else {
            ll_item.setBackground(x.getResources().getDrawable(R.drawable.background_circle__c1c1c1_5dp_stroke));
            tv_money.setTextColor(x.getResources().getColor(R.color.color_6C6C6C));
        }
    }
}
