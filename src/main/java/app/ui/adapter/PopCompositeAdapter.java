/*
 * Renders one option of a choice list. The option text goes into tv_zhpx. The bean's getPopTure
 * flag marks the chosen option with an EFEFEF background, main_red text and flag true for
 * iv_choose. Options that are not chosen get white, main_black and false.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.PopCompositeBean;

import d.g.a.c.a.e_2;
import androidx.core.content.ContextCompat;

public class PopCompositeAdapter extends d.g.a.c.a.c_2<PopCompositeBean, e_2> {

    public PopCompositeAdapter() {
        super(R.layout.item_pop_composite);
    }

    @Override
    public void G(e_2 helper, PopCompositeBean item) {

        TextView tv_zhpx = helper.l(R.id.tv_zhpx);
        tv_zhpx.setText(item.getPopString());

        RelativeLayout rel_choose_item_view = helper.l(R.id.rel_choose_item_view);
        // Each branch sets the background, the colour and the flag, so no state carries over from
        // an earlier item.
        if (item.getPopTure()) {
            rel_choose_item_view.setBackgroundResource(R.color.background_color_EFEFEF);
            tv_zhpx.setTextColor(ContextCompat.getColor(x, R.color.main_red));
            helper.U(R.id.iv_choose, true);
        } else {
            rel_choose_item_view.setBackgroundResource(R.color.white);
            tv_zhpx.setTextColor(ContextCompat.getColor(x, R.color.main_black));
            helper.U(R.id.iv_choose, false);
        }


    }
}
