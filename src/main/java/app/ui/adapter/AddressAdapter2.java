/*
 * Lists saved receiving addresses and can judge each one against a single store. When store is
 * set, AMapUtils gives the straight-line distance from the address's latitude/getAccuracy pair to
 * the store's, and this is compared with maxDistance. In range, the choose icon shows the item's
 * isaTure state and the text is black. Out of range, the icon is hidden and the text is gray. The
 * address line may get a rounded tag for home, company or school types, and the consignee's name
 * and mobile follow.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;

import app.constants.AppUrls;
import app.util.MapUtils;
import app.util.NumberUtils;
import app.widget.RoundedBackgroundSpan;
import common.StringUtils;
import d.g.a.c.a.e_2;

public class AddressAdapter2 extends d.g.a.c.a.c_2<QueryAddressApi.Bean, e_2> {
    /**
     * When null, G makes no distance check and only picks the choose icon background.
     */
    public StorefrontListApi.Bean store;
    /**
     * Kept as a string and parsed as whole metres inside G on every call, so a null or non-numeric
     * value throws NumberFormatException there, not here.
     */
    public String maxDistance;

    public AddressAdapter2(int layoutResId, StorefrontListApi.Bean store, String maxDistance) {
        super(layoutResId);
       this.store= store;
       this.maxDistance=maxDistance;
    }
    /*
	字体设置成灰色
	 */
    public void setGrayTextColors(e_2 helper, Context context){
        // All four text views get the same Order_hui colour, resolved through ContextCompat on
        // each call.
        helper.R(R.id.tv_fanwei,ContextCompat.getColor(context, R.color.Order_hui));
        helper.R(R.id.tv_home,ContextCompat.getColor(context, R.color.Order_hui));
        helper.R(R.id.tv_name_phone,ContextCompat.getColor(context,R.color.Order_hui));
        helper.R(R.id.tv_address,ContextCompat.getColor(context, R.color.Order_hui));
    }
	/*
	字体设置成黑色（姓名电话仍为灰色）
	 */
    public void setBlackTextColors(e_2 helper, Context context){
        // Touches the same four views as setGrayTextColors, so each switch between the two
        // rewrites every colour the other set.
        helper.R(R.id.tv_fanwei,ContextCompat.getColor(context, R.color.main_black));
        helper.R(R.id.tv_home,ContextCompat.getColor(context, R.color.main_black));
        helper.R(R.id.tv_name_phone,ContextCompat.getColor(context,R.color.Order_hui));
        helper.R(R.id.tv_address,ContextCompat.getColor(context, R.color.main_black));
    }
    @Override
    public void G(e_2 helper, QueryAddressApi.Bean item) {
        ImageView choose_iv = helper.l(R.id.iv_choose);

        if (this.store!=null){
            // 计算两点之间直线距离，单位：米
            float distance = AMapUtils.calculateLineDistance(
                    MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(item.getLatitude(),0.0), NumberUtils.parseDoubleOrDefault(item.getAccuracy(),0.0)),
                    new LatLng(NumberUtils.parseDoubleOrDefault(store.getLatitude(),0.0), NumberUtils.parseDoubleOrDefault(store.getAccuracy(),0.0))
            );
            // Math.round turns the float metres into an int before the inclusive comparison. For
            // example, with maxDistance "1500", a distance of 1500.4 m rounds to 1500 and is in
            // range, while 1500.5 m rounds to 1501 and is not.
            if (Math.round(distance) <= Integer.parseInt(maxDistance)){
                if (item.isaTure()){
                    choose_iv.setBackgroundResource(R.mipmap.choose_true);
                }else {
                    choose_iv.setBackgroundResource(R.mipmap.choose_false);
                }
                choose_iv.setVisibility(View.VISIBLE);
                // tv_fanwei gets false here and true in the out-of-range branch, so its flag
                // follows whether the address lies beyond maxDistance.
                helper.U(R.id.tv_fanwei,false);
                setBlackTextColors(helper,x);
            } else {
                helper.U(R.id.tv_fanwei,true);
                choose_iv.setVisibility(View.INVISIBLE);
                setGrayTextColors(helper,x);
            }
        }else {
            // Without a store, every address keeps a selectable icon and no range check is made.
            if (item.isaTure()){
                choose_iv.setBackgroundResource(R.mipmap.choose_true);
            }else {
                choose_iv.setBackgroundResource(R.mipmap.choose_false);
            }
        }
        helper.c(R.id.iv_update_address);
        if (item.getStatus().equals(AppUrls.AddressTypeConstants.DEFAULT)){
            helper.Q(R.id.tv_home,"默认");
        }
        // Runs with false for every item, whether or not the status check above matched.
        helper.U(R.id.tv_home,false);
        // Java string concatenation turns a null title or address into the text "null".
        String  addressStr = item.getMap_title()+ item.getAddress();
        TextView tv_address = helper.l(R.id.tv_address);
        if (item.getType().equals(AppUrls.AddressTypeConstants.NORMAL)){
            tv_address.setText(addressStr);
        }else if (item.getType().equals(AppUrls.AddressTypeConstants.HOME)){
            // The tag is followed by a space, and the span covers only the tag characters: 0 to 1
            // for the single character 家.
            SpannableStringBuilder style = new SpannableStringBuilder(StringUtils.concat("家 ",addressStr));
            style.setSpan(new RoundedBackgroundSpan(x, ContextCompat.getColor(x, R.color.FEF3D7), 10, ContextCompat.getColor(x, R.color.E8B737)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_address.setText(style);
        } else if (item.getType().equals(AppUrls.AddressTypeConstants.COMPANY)){
            SpannableStringBuilder style = new SpannableStringBuilder(StringUtils.concat("公司 ",addressStr));
            // End index 2 covers both characters of 公司 and stops before the space. All three tags
            // share these colours and the radius of 10.
            style.setSpan(new RoundedBackgroundSpan(x, ContextCompat.getColor(x, R.color.FEF3D7), 10, ContextCompat.getColor(x, R.color.E8B737)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_address.setText(style);
        }else if (item.getType().equals(AppUrls.AddressTypeConstants.SCHOOL)){
            SpannableStringBuilder style = new SpannableStringBuilder(StringUtils.concat("学校 ",addressStr));
            style.setSpan(new RoundedBackgroundSpan(x, ContextCompat.getColor(x, R.color.FEF3D7), 10, ContextCompat.getColor(x, R.color.E8B737)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_address.setText(style);
        }
        helper.Q(R.id.tv_name_phone,item.getConsignee()+" "+item.getConsignee_mobile());
    }
}
