/*
 * Lists payment methods. Each PayPopupBean's getImage value is used as a drawable resource id for
 * iv_way's background, and its way name is passed with the tv_way id.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import d.g.a.c.a.e_2;

public class PayWayAdapter2 extends d.g.a.c.a.c_2<PayPopupBean, e_2> {

    public PayWayAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, PayPopupBean item) {

        ImageView iv_way = helper.l(R.id.iv_way);
        iv_way.setBackgroundResource(item.getImage());
        helper.Q(R.id.tv_way, item.getWayName());

    }


}
