/*
 * Binds points goods rows in the layout the caller supplies. G writes the name, adds the 积分 suffix
 * to the price (a price of 100 shows as 100积分) and loads the photo into iv_photo through
 * ImageLoader.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralGroomgoodsApi;

import app.util.ImageLoader;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * The points goods being ordered: photo, name and price in points, in a layout supplied by the
 * caller.
 */
public class IntegralGoodsAdapter extends c_2<IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean, e_2> {

    public IntegralGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean item) {
        helper.Q(R.id.tv_name, item.getName());
        helper.Q(R.id.tv_price, item.getPrice() + "积分");
        ImageView photo = helper.l(R.id.iv_photo);
        ImageLoader.loadImage(x, photo, item.getPhoto());
    }
}
