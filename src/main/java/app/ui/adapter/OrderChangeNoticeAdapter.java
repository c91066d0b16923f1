/*
 * Binds order change notices. For notice type "2", each row gets a fixed price-drop heading and
 * the noticeText message with its price part coloured red; type "1" and other values change
 * nothing in the row.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 订单变更通知列表适配器
 */
public class OrderChangeNoticeAdapter extends c_2<String, e_2>{
    public String noticeType;
    public String noticeText="卫衣清洗商品名称卫衣清洗商品名称商品名称比您加入购物车时降价了￥5.00";
    public OrderChangeNoticeAdapter(String noticeType) {
        super(R.layout.item_order_code_change_notice);
        this.noticeType=noticeType;
    }
    @Override
    public void G(e_2 holder, String item) {
        TextView tv_message_bom=holder.l(R.id.tv_message_bom);
        if (noticeType.equals("1")){

        }else if (noticeType.equals("2")){
            holder.Q(R.id.tv_message_top,"您的购物车商品降价了");
            //设置高亮
            SpannableStringBuilder sb=new SpannableStringBuilder();
            sb.append(noticeText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5252"));
            // The red span runs from the first ￥ to the end, e.g. the whole "￥5.00" tail.
            // noticeText must contain ￥, since a missing one gives index -1 and setSpan throws.
            sb.setSpan(foregroundColorSpan, noticeText.indexOf("￥"), noticeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文本可以点击
            tv_message_bom.setMovementMethod(LinkMovementMethod.getInstance());
            tv_message_bom.setText(sb);
        }
    }
}
