/*
 * Binds share goods rows in the fixed layout item_material_sharing. G loads the photo through
 * ImageLoader, writes the name and a price with a ￥ prefix, and passes tv_material to helper.c.
 * Because the layout is fixed, the constructor takes no arguments.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ShareApi;

import app.util.ImageLoader;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * Goods to share: photo, name and price; tapping tv_material reaches the child click listener,
 * which opens the material popup.
 */
public class MaterialSharingAdapter extends c_2<ShareApi.Bean.GoodsListBean, e_2> {

    public MaterialSharingAdapter() {
        super(R.layout.item_material_sharing);
    }

    @Override
    public void G(e_2 helper, ShareApi.Bean.GoodsListBean item) {
        ImageView photo = helper.l(R.id.iv_photo);
        ImageLoader.loadImage(x, photo, item.getPhoto());
        helper.Q(R.id.tv_name, item.getName());
        helper.Q(R.id.tv_price, "￥" + item.getPrice());
        helper.c(R.id.tv_material);
    }
}
