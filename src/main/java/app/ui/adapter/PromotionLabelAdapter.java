/*
 * Rows use the layout passed in. Title and subtitle are stored at construction, and binding only
 * sets up the strike-through on tv_money_zhe.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 商品列表适配器
 */
public class PromotionLabelAdapter extends c_2<String, e_2>{
    public String title;
    public String subtitle;
    public PromotionLabelAdapter(String title,String subtitle,int layoutResId) {
        super(layoutResId);
        this.title=title;
        this.subtitle=subtitle;
    }
    @Override
    public void G(e_2 holder, String item) {
            TextView tv=holder.l(R.id.tv_money_zhe);
            // setFlags replaces the paint's whole flag set with the strike-through flag alone.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
