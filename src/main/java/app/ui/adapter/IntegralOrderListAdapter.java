/*
 * Shows points-mall orders, with the first entry of getDetails standing for the whole order. That
 * entry gives the name and the photo. The order's own name is passed with tv_state, and the order
 * price with the 积分 suffix, such as "120积分". getDetails must hold at least one entry, because
 * index 0 is read.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralOrderListApi;

import app.util.ImageLoader;
import d.g.a.c.a.e_2;

public class IntegralOrderListAdapter extends d.g.a.c.a.c_2<IntegralOrderListApi.Bean, e_2> {


    public String tabName;
    public String tabValue;

    public IntegralOrderListAdapter(String tabName, String tabValue) {
        super(R.layout.item_integral_mall_order_list);
        this.tabName = tabName;
        this.tabValue = tabValue;
    }

    @Override
    public void G(e_2 holder, IntegralOrderListApi.Bean item) {

        holder.c(R.id.tv_qx);
        holder.c(R.id.fk);

        //处理文本
        holder.Q(R.id.tv_laundry_name, item.getDetails().get(0).getName());
        holder.Q(R.id.tv_state, item.getName());

        holder.Q(R.id.tv_price, item.getOrderPrice() + "积分");

        ImageView iv_order = holder.l(R.id.iv_order);
        //处理背景图片
        ImageLoader.loadImage(x, iv_order, item.getDetails().get(0).getPhoto());


    }
}
