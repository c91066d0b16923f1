/*
 * Binds goods into item_shopping_list rows with photo, name and a price. The price is chosen from
 * the regular and promotion prices by the same three-way rule as the convenience list.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GroomAllApi;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 购物商品列表适配器
 */
public class ShoppingListAdapter extends c_2<GroomAllApi.Bean, e_2>{
    public String tag;
    public ShoppingListAdapter() {
        super(R.layout.item_shopping_list);
    }
    @Override
    public void G(e_2 holder, GroomAllApi.Bean item) {
        ImageView iv=holder.l(R.id.iv_shop);
        ImageLoader.loadImage(x,iv,item.getPhoto());
        holder.Q(R.id.tv_name,item.getName());
        holder.Q(R.id.tv_price,"￥"+item.getPrice());
        TextView tv=holder.l(R.id.tv_money_zhe_2);
        String priceText;
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty promotion, or one equal to the price, shows only "￥" plus the price. A
        // differing promotion, e.g. 8 against 10, becomes the main price while "￥10" shows struck
        // through.
        if (item.getPromotionPrice().equals("")){
            tv.setVisibility(View.GONE);
            priceText="￥"+item.getPrice();
        }else if(!item.getPromotionPrice().equals(item.getPrice())){
            tv.setVisibility(View.VISIBLE);
            tv.setText("￥"+item.getPrice());
            priceText=item.getPromotionPrice()+"";
        }else {
            tv.setVisibility(View.GONE);
            priceText="￥"+item.getPrice();
        }
        holder.Q(R.id.tv_price,priceText);
    }

}
