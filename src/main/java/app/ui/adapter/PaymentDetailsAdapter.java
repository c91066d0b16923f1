/*
 * Lists the goods of an order being paid. The row shows the name, the quantity as "X" plus the
 * amount (3 gives "X3"), the photo, a specification summary, and the goods price with a ￥ prefix.
 * The caller supplies the layout id.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;

import java.util.Map;

import org.json.JSONException;

import app.util.ImageLoader;
import app.util.JsonUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class PaymentDetailsAdapter extends c_2<GoPaymentApi.Bean.DetailsBean, e_2> {

    public PaymentDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void G(e_2 helper, GoPaymentApi.Bean.DetailsBean item) {

        helper.Q(R.id.tv_laundry_name, item.getName());
        helper.Q(R.id.quantity, "X" + item.getGoods_amount());

        ImageView iv_laundry = helper.l(R.id.iv_laundry);
        ImageLoader.loadImage(x, iv_laundry, item.getPhoto());

        String zonghe = "";
        // Values of the specification JSON object are joined with trailing spaces, so {"size":"L"}
        // gives "L ". Null input or a JSONException leaves the summary empty.
        if (item.getSpecifications() != null) {
            try {
                Map<String, String> map = JsonUtils.parseMap(item.getSpecifications());
                for (String key : map.keySet()) {
                    zonghe += map.get(key) + " ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        helper.Q(R.id.tv_specifications, zonghe);

        helper.U(R.id.tv_price, false);
        helper.Q(R.id.tv_price, "￥" + item.getGoods_price());
    }
}
