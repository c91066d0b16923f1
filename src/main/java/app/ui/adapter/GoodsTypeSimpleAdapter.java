/*
 * Plainer goods-type binding with no colour handling: each FindGoodsTypeApi.Bean's name is passed
 * with the tv_title id, and its photo is loaded into iv_top_img through ImageLoader.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodsTypeApi;

import app.util.ImageLoader;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class GoodsTypeSimpleAdapter extends c_2<FindGoodsTypeApi.Bean, e_2> {


    public GoodsTypeSimpleAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void G(e_2 helper, FindGoodsTypeApi.Bean item) {
        helper.Q(R.id.tv_title, item.getName());

        ImageView iv_top_img = helper.l(R.id.iv_top_img);
        ImageLoader.loadImage(x, iv_top_img, item.getPhoto());

    }
}
