/*
 * Presents one store's details in a bottom popup: photo, name, phone, address, opening hours and
 * straight-line distance from a cached location. initViews fills these once from the Bean given to
 * the constructor and wires three images to onClick. onClick dismisses, opens navigation to the
 * store, or asks for confirmation before dialing the store's number. Navigation uses the Gaode map
 * app when it is installed and otherwise opens the Gaode web marker page through a view intent.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;

import app.constants.AppConstants;
import app.ui.dialog.MessageDialog;
import app.util.AnimUtils;
import app.util.ImageLoader;
import app.util.MapUtils;
import app.util.NumberUtils;
import app.util.PhoneUtils;
import d.n.b.f_2;

import res.strings.ResourceStrings;

import razerdp.basepopup.BasePopupWindow;

public class FindStorePopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * The Bean is read in initViews and again on each click, so coordinates and phone number are
     * taken as they stand at click time.
     */
    public StorefrontListApi.Bean store;
    public StoreActionListener listener;
    private Context context;
    private int newColor = Color.parseColor("#45000000");

    public FindStorePopup(Context context, StorefrontListApi.Bean store) {
        super(context);
        setContentView(createPopupById(R.layout.pop_find_store_layout));

        this.store = store;
        this.context = context;

        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        ImageView tv_cuo = findViewById(R.id.tv_cuo);
        tv_cuo.setOnClickListener(this);
        ImageView iv_dh = findViewById(R.id.iv_dh);
        iv_dh.setOnClickListener(this);
        ImageView iv_phone = findViewById(R.id.iv_phone);
        iv_phone.setOnClickListener(this);

        ImageView iv_shop = findViewById(R.id.iv_shop);
        TextView tv_store_name = findViewById(R.id.tv_store_name);
        TextView tv_store_mobile = findViewById(R.id.tv_store_mobile);
        TextView tv_dpdz = findViewById(R.id.tv_dpdz);
        TextView tv_km = findViewById(R.id.tv_km);
        TextView tv_business_hours = findViewById(R.id.tv_business_hours);

        //之间的距离
        //0.0,0.0获取缓存的经纬度
        tv_km.setText(NumberUtils.formatDistance(Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0.0), NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0.0)), new LatLng(NumberUtils.parseDoubleOrDefault(store.getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(store.getAccuracy(), 0.0))))));

        //门店头像
        ImageLoader.loadImage(context, iv_shop, store.getStore_photo());
        //门店名字
        tv_store_name.setText(store.getStore_name());
        //门店电话
        tv_store_mobile.setText(store.getStore_mobile());
        //门店地址
        tv_dpdz.setText(store.getStore_address());
        //营业时间
        tv_business_hours.setText("营业时间:" + store.getBusiness_hours());
    }

    public void setListener(StoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cuo:
                dismiss();
                break;
            case R.id.iv_dh:
                // Here the coordinates are parsed with Double.valueOf, so a null or non-numeric
                // latitude or accuracy throws instead of falling back to 0.0 as the distance text
                // does.
                if (MapUtils.isGaodeMapInstalled(context)) {
                    //需要传过来的高德地图的经纬度
                    MapUtils.openGaodeNavigation(context, 0.0, 0.0, null, Double.valueOf(store.getLatitude()), Double.valueOf(store.getAccuracy()), store.getStore_name());
                } else {
                    // 如果没有安装高德地图使用浏览器打开网址
                    Uri uri = Uri.parse("https://uri.amap.com/marker?position=" + store.getAccuracy() + "," + store.getLatitude() + "&name=" + store.getStore_name());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                break;
            case R.id.iv_phone:
                // Dialing happens only after the user confirms; cancel does nothing, and the popup
                // stays open in both cases.
                new MessageDialog.ConfirmDialogBuilder(context)
                        .setTitle("提示")
                        .setMessage("确认要拨打电话吗")
                        .setConfirm(ResourceStrings.getString(R.string.common_confirm))
                        .setCancel(ResourceStrings.getString(R.string.common_cancel))
                        .setListener(new MessageDialog.ConfirmDialogListener() {

                            @Override
                            public void onCancel(f_2 dialog) {}

                            @Override
                            public void onConfirm(f_2 dialog) {
                                PhoneUtils.dialPhone(context, store.getStore_mobile());
                            }
                        })
                        .show();
                break;


        }
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0F, 0.0F, 500);
    }

    public interface StoreActionListener {
        void onActionSelected(int requestType);
    }
}
