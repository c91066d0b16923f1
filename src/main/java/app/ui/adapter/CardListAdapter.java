/*
 * Binds one card per row, writing the card name and balance to two views each. Card type "3" hides
 * the payment code image and passes false for all four action labels. Type "1" passes true only
 * for the tv_qsy pair, and any other type passes true only for the tv_qcz pair. Two click
 * listeners swap which of rel_xq and rel_sq gets true from U.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CardListApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class CardListAdapter extends c_2<CardListApi.Bean, e_2>
{
    public CardListAdapter(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, CardListApi.Bean item)
    {
        helper.Q(R.id.tv_card_type, item.getCardName());
        helper.Q(R.id.tv_card_type_2, item.getCardName());
        // The balance is appended to the fixed prefix as is, with no number formatting, so "12.5"
        // stays "12.5".
        helper.Q(R.id.tv_balance, "余额：￥" + item.getBalance());
        helper.Q(R.id.tv_balance_2, "余额：￥" + item.getBalance());
        helper.Q(R.id.tv_card_id_2, item.getCardId());
        ImageView iv_payment_code = helper.l(R.id.iv_payment_code);
        if (item.getCardType().equals("3")) {
            helper.U(R.id.tv_qsy, false);
            helper.U(R.id.tv_qsy_2, false);
            helper.U(R.id.tv_qcz_2, false);
            helper.U(R.id.tv_qcz, false);
            // INVISIBLE, not GONE, keeps the image's space in the layout for type "3" cards.
            iv_payment_code.setVisibility(View.INVISIBLE);
        } else {
            if (item.getCardType().equals("1")) {
                helper.U(R.id.tv_qsy, true);
                helper.U(R.id.tv_qsy_2, true);
                helper.U(R.id.tv_qcz_2, false);
                helper.U(R.id.tv_qcz, false);
            } else {
                helper.U(R.id.tv_qsy, false);
                helper.U(R.id.tv_qsy_2, false);
                helper.U(R.id.tv_qcz_2, true);
                helper.U(R.id.tv_qcz, true);
            }
            iv_payment_code.setVisibility(View.VISIBLE);
        }


        helper.c(R.id.tv_qsy);
        helper.c(R.id.tv_qsy_2);
        helper.c(R.id.iv_payment_code);
        helper.c(R.id.tv_qcz_2);
        helper.c(R.id.tv_qcz);

        helper.c(R.id.lin_bkqy);

        // These listeners capture this row's helper, so taps on lin_xq and lin_sq toggle the
        // rel_xq and rel_sq pair of the same row only.
        helper.l(R.id.lin_xq).setOnClickListener(view -> {
            helper.U(R.id.rel_xq, false);
            helper.U(R.id.rel_sq, true);
        });

        helper.l(R.id.lin_sq).setOnClickListener(view -> {
            helper.U(R.id.rel_xq, true);
            helper.U(R.id.rel_sq, false);
        });
    }
}
