/*
 * Lists refund options. Each order detail bean's name is passed with the tv_way id, and the caller
 * supplies the layout id.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.RefundApplyApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class RefundWayAdapter extends c_2<RefundApplyApi.Bean.OrderListBean.DetailsBean, e_2> {

    public RefundWayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, RefundApplyApi.Bean.OrderListBean.DetailsBean item) {
        helper.Q(R.id.tv_way, item.getName());
    }
}
