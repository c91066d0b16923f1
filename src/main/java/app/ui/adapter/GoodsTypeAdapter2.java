/*
 * Binds a goods type row with a layout the caller supplies: the name goes to Q for tv_title and
 * the photo is loaded into iv_top_img through ImageLoader.
 */
package app.ui.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodsTypeApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class GoodsTypeAdapter2 extends c_2<FindGoodsTypeApi.Bean, d.g.a.c.a.e_2> {

    public GoodsTypeAdapter2(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This field is public and may be null; setOnTypeClickListener replaces any earlier listener.
     */
    public OnTypeClickListener typeClickListener;

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

    @Override
    public void G(e_2 helper, FindGoodsTypeApi.Bean item) {
        helper.Q(R.id.tv_title, item.getName());
        ImageView imageView = helper.l(R.id.iv_top_img);
        ImageLoader.loadImage(x, imageView, item.getPhoto());

    }

    public void setOnTypeClickListener(OnTypeClickListener typeClickListener) {
        this.typeClickListener = typeClickListener;
    }
}
