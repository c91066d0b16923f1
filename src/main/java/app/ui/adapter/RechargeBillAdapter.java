/*
 * Binds stored-value card bill rows, using its own layout. Type "1" is a top-up, shown as a
 * plus-signed recharge price in main_red. Any other type is a spend, shown as a minus-signed
 * consumption price in color_009F0F, with a fixed shop title picked from laundry_bread_market
 * codes "1" to "4". The time string is passed on unchanged.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.RechargeListApi;

import app.util.TextColorUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class RechargeBillAdapter extends c_2<RechargeListApi.Bean, e_2> {
    public String billType;

    public RechargeBillAdapter() {
        super(R.layout.item_vip_card_bill_list);
    }

    @Override
    public void G(e_2 helper, RechargeListApi.Bean item) {
        if (item.getType().equals("1")) {//充值
            helper.Q(R.id.tv_name, "储值卡储值");
            // Both amounts go through TextColorUtils.firstWord before the sign and currency prefix
            // are added.
            helper.Q(R.id.tv_price, "+￥"+ TextColorUtils.firstWord(item.getRecharge_price()));
            helper.R(R.id.tv_price, x.getResources().getColor(R.color.main_red));
            helper.r(R.id.rel_view, x.getResources().getColor(R.color.main_red));
        } else {
            helper.R(R.id.tv_price, x.getResources().getColor(R.color.color_009F0F));
            helper.r(R.id.rel_view, x.getResources().getColor(R.color.color_009F0F));
            helper.Q(R.id.tv_price, "-￥"+ TextColorUtils.firstWord(item.getConsumption_price()));
            // A code outside "1" to "4" makes no call for tv_name on this row.
            if (item.getLaundry_bread_market().equals("1")) {//洗衣
                helper.Q(R.id.tv_name, "晴川优品·白云净坊");
            } else if (item.getLaundry_bread_market().equals("3")) {
                helper.Q(R.id.tv_name, "晴川优品小卖部");
            }else if(item.getLaundry_bread_market().equals("2")){//面包
                helper.Q(R.id.tv_name,"麦香烘焙坊");
            }else if(item.getLaundry_bread_market().equals("4")){
                helper.Q(R.id.tv_name,"兑换专区");
            }
        }
        helper.Q(R.id.tv_time, item.getPay_time());
    }
}
