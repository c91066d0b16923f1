/*
 * Fills payment-card rows from fixed texts chosen by adapter position, not from the PayPopupBean
 * item. Positions 0 and 1 show a card with an arrow. Position 2 shows a card marked unusable for
 * the order, with the ivWh icon instead of the arrow.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextColorUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class PayCardAdapter extends c_2<PayPopupBean, e_2> {

    public PayCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, PayPopupBean item) {
        TextView tvCardName = helper.l(R.id.tv_card_name);
        TextView tvCardYe = helper.l(R.id.tv_card_ye);
        TextView tvState = helper.l(R.id.tv_state);
        ImageView ivArrow = helper.l(R.id.iv_arrow);
        ImageView ivWh = helper.l(R.id.iv_wh);
        String state = "";

        int i = helper.getAdapterPosition();
        // Only position 0 sets a non-empty state. Position 1 leaves state empty, so tv_state is
        // emptied by the final setText.
        if (i == 0) {
            tvCardName.setText(TextColorUtils.highlightDigitsRed("个人会员卡(本单折扣6折)"));
            tvCardYe.setText("余额不足，剩余：￥18.00 ");
            state = "可组合付款";
            ivArrow.setVisibility(View.VISIBLE);
            ivWh.setVisibility(View.GONE);
        } else if (i == 1) {
            tvCardName.setText(TextColorUtils.highlightDigitsRed("个人会员卡(本卡无折扣)"));
            tvCardYe.setText("余额：￥118.00 ");
            ivArrow.setVisibility(View.VISIBLE);
            ivWh.setVisibility(View.GONE);
        } else if (i == 2) {
            tvCardName.setText(TextColorUtils.highlightDigitsRed("活动卡(本卡无折扣)"));
            tvCardYe.setText("余额：￥118.00 ");
            tvState.setText("本单不可用");
            ivArrow.setVisibility(View.GONE);
            ivWh.setVisibility(View.VISIBLE);
            // This branch returns after setting tv_state itself, so the shared setText at the end
            // runs only for positions 0 and 1.
            return;
        } else {
            // Positions from 3 up change no view.
            return;
        }

        tvState.setText(state);
    }
}
