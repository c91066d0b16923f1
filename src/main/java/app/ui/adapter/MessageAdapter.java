/*
 * Builds six fixed message categories whose content depends only on the adapter position, not on
 * the String item. Positions 0 to 5 each get an icon background and a title and subtitle passed to
 * Q. Positions 3, 4 and 5 share the message_meiyi icon.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class MessageAdapter extends c_2<String, d.g.a.c.a.e_2> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void G(e_2 helper, String item) {
        ImageView iv = helper.l(R.id.iv_message);
        int i = helper.getAdapterPosition();
        String bom = "";
        if (i == 0) {
            iv.setBackgroundResource(R.mipmap.message_laba);
            helper.Q(R.id.tv_message_top, "账户变动通知");
            bom = "支付凭证";

        } else if (i == 1) {
            iv.setBackgroundResource(R.mipmap.message_order);
            helper.Q(R.id.tv_message_top, "订单状态通知");
            bom = "您有新的订单状态";
        } else if (i == 2) {
            iv.setBackgroundResource(R.mipmap.message_jiangjia);
            helper.Q(R.id.tv_message_top, "降价提醒");
            bom = "您添加在购物车的商品降价了";
        } else if (i == 3) {
            iv.setBackgroundResource(R.mipmap.message_meiyi);
            helper.Q(R.id.tv_message_top, "晴川干洗");
            bom = "感谢您的光临";
        } else if (i == 4) {
            iv.setBackgroundResource(R.mipmap.message_meiyi);
            helper.Q(R.id.tv_message_top, "松果小铺");
            bom = "感谢您的光临";
        } else if (i == 5) {
            iv.setBackgroundResource(R.mipmap.message_meiyi);
            helper.Q(R.id.tv_message_top, "优惠促销");
            bom = "以下是优惠促销";
        } else {
            // Any position from 6 up returns before the subtitle step. Such a row keeps the icon
            // and texts that its recycled view last showed.
            return;
        }

        helper.Q(R.id.tv_message_bom, bom);
    }
}
