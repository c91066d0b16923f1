/*
 * Shows goods types. Each FindGoodsTypeApi.Bean's name is passed with the tv_title id, and its
 * photo is loaded into iv_top_img through ImageLoader. The title colour follows the bean's isPTure
 * flag. The constructor takes the layout id and a title string. A position callback can be stored
 * through setOnTypeSelectListener.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodsTypeApi;

import app.util.ImageLoader;
import d.g.a.c.a.e_2;
import androidx.core.content.ContextCompat;

public class GoodsTypeAdapter extends d.g.a.c.a.c_2<FindGoodsTypeApi.Bean, e_2> {


    public String title;

    public GoodsTypeAdapter(int layoutResId, String title) {
        super(layoutResId);
        this.title = title;
    }

    /**
     * Callback contract that receives a position. An instance is held in onTypeSelectListener.
     */
    public interface OnTypeSelectListener {
        void onTypeSelected(int iPosition);
    }

    public OnTypeSelectListener onTypeSelectListener;

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    @Override
    public void G(e_2 helper, FindGoodsTypeApi.Bean item) {
        TextView tv_title = helper.l(R.id.tv_title);
        helper.Q(R.id.tv_title, item.getName());

        // isPTure true gives main_red and false gives main_black. Both branches set a colour, so
        // the view never keeps a colour from an earlier item it showed.
        if (item.isPTure()) {
            tv_title.setTextColor(ContextCompat.getColor(x, R.color.main_red));
        } else {
            tv_title.setTextColor(ContextCompat.getColor(x, R.color.main_black));
        }

        ImageView iv_top_img = helper.l(R.id.iv_top_img);
        ImageLoader.loadImage(x, iv_top_img, item.getPhoto());

    }
}
