/*
 * Shows a card's payment QR code, fetching it on start and again on each pull-to-refresh through
 * loadPaymentCode. That method builds a CardTwoCodeApi request carrying a token and a card id,
 * then passes it through the b_2 call chain with an a_2 callback. F turns the first returned card
 * into JSON text and renders it into qrCodeImage, while B0 hands the exception to its parent. Both
 * callbacks stop the refresh spinner, so loadPaymentCode relies on refreshLayout and qrCodeImage
 * already being looked up in initView.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CardTwoCodeApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;

import app.base.BaseActivity;
import app.constants.AppUrls;
import app.util.BarcodeBitmaps;
import d.n.d.b_2;
import d.n.d.l.a_2;

public class PaymentCodeActivity extends BaseActivity {

    public ImageView qrCodeImage,barcodeImage;

    public RelativeLayout cardLayout;

    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    public void initView() {
        barcodeImage = findViewById(R.id.iv_barcode);
        qrCodeImage = findViewById(R.id.iv_qrcode);

        refreshLayout = findViewById(R.id.refresh_layout);
        cardLayout = findViewById(R.id.rel_card);
        // A swipe reruns the same request, so a new code can be fetched without reopening the
        // screen.
        refreshLayout.setOnRefreshListener(PaymentCodeActivity.this::loadPaymentCode);
    }

    @Override
    public void initData() {

        loadPaymentCode();
    }

    private void loadPaymentCode() {

        // The card id is read as a string resource named by AppUrls.Payment.cardTwoCode, and
        // fillToken is applied before that id is set.
        b_2.j(PaymentCodeActivity.this).a(new CardTwoCodeApi().fillToken().setCardId(getString(AppUrls.Payment.cardTwoCode))).s(new a_2<HttpDataArray<CardTwoCodeApi.Bean>>(PaymentCodeActivity.this) {

            @Override
            public void F(HttpDataArray<CardTwoCodeApi.Bean> data) {

                // The spinner is cleared before the empty check, so an empty reply still ends the
                // refresh.
                refreshLayout.setRefreshing(false);

                // On an empty list the QR image is left as it was.
                if (data.getObj().isEmpty()) {
                    return;
                }

                // QR payload: JSON document built from the first card returned by the server
                final String bitmapText =
                        "{\n" + "    \t\"code\" : \"400\",\n" + "    \t\"message\" : \"ok\",\n" + "    \t\"obj\" : [\n" + "    \t\t{\n" + "    \t\t\t\"card_name\" : \"" +

                        data.getObj().get(0).getCardName() + "\",\n" + "    \t\t\t\"balance\" : \"" + data.getObj().get(0).getBalance() + "\",\n" + "    \t\t\t\"cake_card_type_pkid\" : \"" +

                        data.getObj().get(0).getCakeCardTypePkid() + "\",\n" + "    \t\t\t\"shop_card_type_pkid\" : \"" +

                        data.getObj().get(0).getShopCardTypePkid() + "\",\n" + "    \t\t\t\"code\" : \"" +

                        data.getObj().get(0).getCode() + "\"\n" + "    \t\t}\n" + "    \t]\n" + "    }";

                // Only the first card's fields are used, and each value is inserted between quotes
                // as it stands.
                qrCodeImage.setImageBitmap(BarcodeBitmaps.encodeQrCode(bitmapText));


            }

            @Override
            public void B0(Exception e) {

                super.B0(e);
                // Without this, a failed refresh would leave the spinner showing.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
