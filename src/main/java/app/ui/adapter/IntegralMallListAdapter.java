/*
 * Shows points-mall goods. For each item, its name, its price followed by the 积分 suffix, its photo
 * and a one-line summary of its specifications are paired with the row views of
 * item_integral_mall_list.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralGroomgoodsApi;

import org.json.JSONException;

import app.util.ImageLoader;
import app.util.JsonUtils;
import d.g.a.c.a.e_2;

public class IntegralMallListAdapter extends d.g.a.c.a.c_2<IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean, e_2> {


    public String title;

    public IntegralMallListAdapter() {
        super(R.layout.item_integral_mall_list);
    }

    @Override
    public void G(e_2 holder, IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean item) {

        holder.Q(R.id.tv_laundry_name_2, item.getName());
        holder.Q(R.id.tv_price_2, item.getPrice() + "积分");

        //处理图片
        ImageView iv_convenience = holder.l(R.id.iv_convenience);
        ImageLoader.loadImage(x, iv_convenience, item.getPhoto());

        //处理规格参数属性
        String spe = "";
        // Specifications are parsed as a JSON object, and every value is appended with a trailing
        // space in the map's iteration order. For example, {"color":"red","size":"L"} gives "red L
        // ". A null field or a JSONException from parseMap leaves the summary empty.
        if (item.getSpecifications() != null) {
            try {
                java.util.Map<String, String> map = JsonUtils.parseMap(item.getSpecifications());
                for (String key : map.keySet()) {
                    spe += map.get(key) + " ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.Q(R.id.tv_specifications, spe);
    }
}
