/*
 * Binds an order's goods on the item_child_order layout: each bean's name goes to the helper for
 * tv_name, and its iv_order ImageView is passed with x and getPhoto to ImageLoader.loadImage. The
 * public recyclerView and tag fields are for callers.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 物品适配器
 */
public class OrderGoodsAdapter extends c_2<GoPaymentApi.Bean.DetailsBean, e_2> {
    public RecyclerView recyclerView;
    public String tag;

    public OrderGoodsAdapter() {
        super(R.layout.item_child_order);
    }

    @Override
    public void G(e_2 holder, GoPaymentApi.Bean.DetailsBean bean) {
        holder.Q(R.id.tv_name, bean.getName());
        ImageView imageView = holder.l(R.id.iv_order);
        ImageLoader.loadImage(x, imageView, bean.getPhoto());

    }
}
