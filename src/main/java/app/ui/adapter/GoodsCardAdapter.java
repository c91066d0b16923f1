/*
 * Binds stored-value cards offered for an order: the name line appends the card's discount in 折,
 * which is the source value times ten, or 本卡无折扣 when that formats to exactly "10", and the balance
 * line is prefixed 余额：￥. The constructor also stores a card note in a public field.
 */
package app.ui.adapter;

import android.widget.TextView;

import app.util.NumberUtils;
import app.util.TextColorUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsCardListApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 选择使用储值卡--适配器类
 */
public class GoodsCardAdapter extends c_2<GoodsCardListApi.Bean, e_2> {
    public String cardNote;

    public GoodsCardAdapter(int layoutResId, String carNote) {
        super(layoutResId);
        this.cardNote = carNote;
    }

    @Override
    public void G(e_2 helper, GoodsCardListApi.Bean item) {
        TextView tv_card_name = helper.l(R.id.tv_card_name);
        TextView tv_card_ye = helper.l(R.id.tv_card_ye);

        // E.g. a discount of 0.8 gives 8.0 and 1 gives 10.0; 0.0 is the default handed to the
        // parser.
        double discount = NumberUtils.parseDoubleOrDefault(item.getDiscount(),0.0) * 10;
        String discountStr = NumberUtils.formatDecimalDown(discount);
        if (discountStr.equals("10")) {
            tv_card_name.setText(TextColorUtils.highlightDigitsRed(item.getCardName() + "(本卡无折扣)"));
        } else {
            tv_card_name.setText(TextColorUtils.highlightDigitsRed(item.getCardName() + "(本单折扣" + NumberUtils.formatDecimalDown(NumberUtils.parseDoubleOrDefault(item.getDiscount(),0.0) * 10) + "折)"));
        }
        tv_card_ye.setText("余额：￥" + item.getBalance());
    }
}
