/*
 * Shows one payment option per PayPopupBean, using getImage as a drawable resource ID for the icon
 * background and passing getWayName to tv_way.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import d.g.a.c.a.e_2;

public class PayWayAdapter extends d.g.a.c.a.c_2<PayPopupBean, e_2> {


    public PayWayAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void G(e_2 helper, PayPopupBean item) {
        ImageView choose_iv = helper.l(R.id.iv_way);
        choose_iv.setBackgroundResource(item.getImage());
        helper.Q(R.id.tv_way,item.getWayName());
    }
}
