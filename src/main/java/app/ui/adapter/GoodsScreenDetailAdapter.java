/*
 * Binds one filter group's options. G writes each name to tv_name and chooses the color ids passed
 * to helper.R and helper.r from getDigTure(): E8B737 and FEF3D7 when checked, main_black and
 * background_color_EFEFEF otherwise. This class only stores type.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsScreenApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * The options of one filter group; a checked option (digTure) is highlighted. type is the
 * group's index in the filter list, reported with each tap.
 */
public class GoodsScreenDetailAdapter extends c_2<GoodsScreenApi.Bean.DetailBean, e_2> {

    public int type;

    public GoodsScreenDetailAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    public void G(e_2 helper, GoodsScreenApi.Bean.DetailBean item) {
        helper.Q(R.id.tv_name, item.getName());
        helper.R(R.id.tv_name, ContextCompat.getColor(x, item.getDigTure() ? R.color.E8B737 : R.color.main_black));
        helper.r(R.id.tv_name, ContextCompat.getColor(x, item.getDigTure() ? R.color.FEF3D7 : R.color.background_color_EFEFEF));
    }
}
