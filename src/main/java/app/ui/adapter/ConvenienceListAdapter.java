/*
 * Binds convenience-store goods into item_convenience_list rows. Each row gets a price display
 * chosen from the regular and promotion prices, and the full-minus and label views are flagged and
 * filled only when their fields are non-empty. The row also gets the name, a formatted sales count
 * and the photo.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.NumberUtils;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodListApi;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 便利商品列表适配器
 */
public class ConvenienceListAdapter extends c_2<FindGoodListApi.Bean, e_2>{
    public String tag;
    public ConvenienceListAdapter() {
        super(R.layout.item_convenience_list);
    }
    @Override
    public void G(e_2 holder, FindGoodListApi.Bean item) {
        holder.c(R.id.iv_add_shop_2);
        holder.c(R.id.tv_manjian_2);
        TextView tv=holder.l(R.id.tv_money_zhe_2);
        // The flag is set on every bind, so the original-price view is drawn struck through
        // whenever it is visible.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String priceText;
        // No promotion, or one equal to the price, shows only "￥" plus the price. A different
        // promotion, e.g. 8 against a price of 10, becomes the main price while "￥10" shows struck
        // through.
        if (item.getPromotion_price().equals("")){
            tv.setVisibility(View.GONE);
            priceText="￥"+item.getPrice();
        }else if(!item.getPromotion_price().equals(item.getPrice())){
            tv.setVisibility(View.VISIBLE);
            tv.setText("￥"+item.getPrice());
            priceText=item.getPromotion_price()+"";
        }else {
            tv.setVisibility(View.GONE);
            priceText="￥"+item.getPrice();
        }
        holder.Q(R.id.tv_price_2,priceText);

        // An empty string counts as absent here and for the label below; getters must not return
        // null, since equals is called on the result.
        if (!item.getFull_minus().equals("")){
            holder.U(R.id.tv_manjian_2,true);
            holder.Q(R.id.tv_manjian_2,item.getFull_minus());
        }else{
            holder.U(R.id.tv_manjian_2,false);
        }

        if (!item.getGoods_label_id().equals("")){
            holder.U(R.id.tv_rexiao_2,true);
            holder.Q(R.id.tv_rexiao_2,item.getGoods_label_id());
        }else{
            holder.U(R.id.tv_rexiao_2,false);
        }
        holder.Q(R.id.tv_laundry_name_2,item.getName());
        holder.Q(R.id.tv_rexiao_2,item.getGoods_label_id());
        holder.Q(R.id.tv_sale_num_2,"销量"+NumberUtils.formatWanCount(item.getSales_volume()+""));
        ImageView iv=holder.l(R.id.iv_laundry_2);
        ImageLoader.loadImage(x,iv,item.getPhoto());
    }

}
