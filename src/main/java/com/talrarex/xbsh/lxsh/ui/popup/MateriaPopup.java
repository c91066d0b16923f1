/*
 * Shows a centered goods card with the goods photo, a QR code built from its pid and its price.
 * When a different promotion price exists, the original price is also shown struck through. The
 * constructor stores the goods, tints the backdrop and sets fade-scale show and dismiss animations
 * before initViews fills the views. Both the close image and the tv_wzd text simply dismiss the
 * popup.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ShareApi;

import app.util.AnimUtils;
import app.util.BarcodeBitmaps;
import app.util.ImageLoader;

import razerdp.basepopup.BasePopupWindow;

public class MateriaPopup extends BasePopupWindow implements View.OnClickListener {
    public ShareApi.Bean.GoodsListBean goods;
    public MateriaListener listener;
    public TextView wzdButton;
    public ImageView closeButton;

    private Context context;
    private int newColor = Color.parseColor("#45000000");

    public MateriaPopup(Context context, ShareApi.Bean.GoodsListBean goods) {
        super(context);
        setContentView(createPopupById(R.layout.pop_materia_layout));

        this.goods = goods;
        this.context = context;

        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.CENTER);
        // 设置自定义动画
        setShowAnimation(AnimUtils.fadeScaleAnimation(true));
        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));
        initViews();
    }

    private void initViews() {
        wzdButton = findViewById(R.id.tv_wzd);
        closeButton = findViewById(R.id.iv_close);
        wzdButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        ImageView iv_two_code = findViewById(R.id.iv_two_code);
        ImageView iv_shop = findViewById(R.id.iv_shop);

        // The QR code encodes only the pid, and the bitmap is built synchronously while the popup
        // is constructed.
        Bitmap bitmap = BarcodeBitmaps.encodeQrCode(goods.getPid());
        //二维码
        iv_two_code.setImageBitmap(bitmap);


        TextView tv_money_zhe = findViewById(R.id.tv_money_zhe);
        TextView tv_price = findViewById(R.id.tv_price);
        //划线
        tv_money_zhe.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //不相等代表有折扣
        if (goods.getPromotionPrice().equals("")) {
            //没有折扣
            tv_money_zhe.setVisibility(View.GONE);
            tv_price.setText("￥" + goods.getPrice());
        } else {
            //有折扣
            if (!goods.getPromotionPrice().equals(goods.getPrice())) {
                tv_money_zhe.setVisibility(View.VISIBLE);
                tv_price.setText("￥"+goods.getPromotionPrice());
                tv_money_zhe.setText("￥"+goods.getPrice());

            }else {
                //没有折扣
                tv_money_zhe.setVisibility(View.GONE);
                tv_price.setText("￥" + goods.getPrice());
            }

        }

        ImageLoader.loadImage(context, iv_shop, goods.getPhoto());
    }

    public void setListener(MateriaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            // Both the close image and tv_wzd end in dismiss; the stored listener is not called
            // from here.
            case R.id.tv_wzd:
                dismiss();
                break;
        }
    }

    public interface MateriaListener {
        void onSelected(int requestType);
    }
}
