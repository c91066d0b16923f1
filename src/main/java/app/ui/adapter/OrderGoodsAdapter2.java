/*
 * Binds each order line with name, quantity, photo and price, plus a specification summary built
 * from the item's JSON specification string.
 */
package app.ui.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;
import app.util.JsonUtils;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * desc   : 订单商品列表适配器
 */
public class OrderGoodsAdapter2 extends c_2<GoPaymentApi.Bean.DetailsBean, e_2>{
    public OrderGoodsAdapter2(int layoutResId) {
        super(layoutResId);
    }
    @Override
    public void G(e_2 holder, GoPaymentApi.Bean.DetailsBean item) {
        holder.Q(R.id.tv_laundry_name,item.getName());
        holder.Q(R.id.quantity,"X"+item.getGoods_amount());
        ImageView iv=holder.l(R.id.iv_laundry);
        ImageLoader.loadImage(x,iv,item.getPhoto());
        // Stays empty when specifications are null or fail to parse. Otherwise every value is
        // appended followed by a space, in the order the parsed map iterates its keys; e.g.
        // {"color":"red","size":"L"} gives "red L ".
        String info="";
        if (item.getSpecifications()!=null){
            try {
                Map<String,String> map= JsonUtils.parseMap(item.getSpecifications());
                Iterator<String> it=map.keySet().iterator();
                while (it.hasNext()){
                    String key=it.next();
                    info+=map.get(key)+" ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.Q(R.id.tv_specifications,info);
        holder.Q(R.id.tv_price,"￥"+item.getGoods_price());
    }
}
