/*
 * Shows record rows. The date is passed through TextColorUtils.firstWord. The order money and the
 * order_cou value are each formatted by PriceSpanUtils.formatPrice with a ￥ prefix.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.RecordApi;

import app.util.PriceSpanUtils;
import app.util.TextColorUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class RecordDataAdapter extends c_2<RecordApi.Bean.DetailsBean, e_2> {


    public RecordDataAdapter() {
        super(R.layout.item_recycler_data);
    }

    @Override
    public void G(e_2 holder, RecordApi.Bean.DetailsBean item) {
        holder.Q(R.id.tv_date, TextColorUtils.firstWord(item.getDate()));

        // Each value is turned into a string and parsed with Double.parseDouble. A null value
        // becomes "null", and it or any non-numeric text throws NumberFormatException.
        holder.Q(R.id.tv_order_price, "￥"+ PriceSpanUtils.formatPrice(Double.parseDouble("" + item.getOrder_money())));
        holder.Q(R.id.tv_yjsr, "￥"+PriceSpanUtils.formatPrice(Double.parseDouble("" + item.getOrder_cou())));
    }
}
