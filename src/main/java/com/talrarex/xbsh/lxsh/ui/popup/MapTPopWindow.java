/*
 * Offers a choice of three map apps for navigating to one destination. The constructor parses the
 * latitude and longitude strings once into Double fields, so non-numeric input throws there and
 * not at click time. Each button checks whether its app is installed; if it is, the button starts
 * navigation through MapUtils. Otherwise the Baidu and Tencent buttons show a toast, and the Gaode
 * button falls back to its web marker page. Every click ends with dismiss(), whichever branch ran.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;
import app.util.MapUtils;

import razerdp.basepopup.BasePopupWindow;

public class MapTPopWindow extends BasePopupWindow implements View.OnClickListener {
    public Double latitude;
    public Double longitude;
    public String title;
    public String storeName;

    private TextView baiduButton,gaodeButton,tengxunButton;
    private String firstLabel, secondLabel;
    private Context context;
    private int newColor = Color.parseColor("#45000000");


    public MapTPopWindow(Context context, String latitude, String longitude,String storeName) {
        super(context);
        setContentView(createPopupById(R.layout.map_t_pop));
        this.context = context;
        // A null or non-numeric string throws here, before any view is set up.
        this.latitude=Double.valueOf(latitude);
        this.longitude=Double.valueOf(longitude);
        this.storeName=storeName;
        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();

    }


    private void initViews() {
        baiduButton = findViewById(R.id.tv_bai);
        gaodeButton = findViewById(R.id.tv_gao);
        tengxunButton = findViewById(R.id.tv_teng);
        baiduButton.setOnClickListener(this);
        gaodeButton.setOnClickListener(this);
        tengxunButton.setOnClickListener(this);
    }


    public void setListener(MapSelectListener listener) {
        this.selectListener = listener;
    }

    public interface MapSelectListener {
        void onMapSelected(String longitudeText, String latitudeText, String targetLabel);
    }

    private MapSelectListener selectListener;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bai:
                //百度
                if (MapUtils.isBaiduMapInstalled(context)){
                    // openBaiduMapNavigation converts the coordinates from GCJ-02 to BD-09 for Baidu.
                    // The Gaode and Tencent branches pass them unchanged.
                    MapUtils.openBaiduMapNavigation(context,0.0,0.0,null,latitude,longitude,storeName);
                }else{
                    // When Baidu Map is not installed there is no web fallback, unlike the Gaode
                    // branch, so the user only sees this message.
                    Toast.makeText(context, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_gao:
                //高德
                if (MapUtils.isGaodeMapInstalled(context)) {
                    //需要传过来的高德地图的经纬度
                    MapUtils.openGaodeNavigation(context,0.0,0.0,null, latitude,  longitude, storeName);
                } else {
                    // 如果没有安装高德地图使用浏览器打开网址
                    Uri uri = Uri.parse("https://uri.amap.com/marker?position=" + longitude + "," + latitude + "&name=");
                    // The web URL lists longitude before latitude and leaves the name parameter
                    // empty.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_teng:
                //腾讯
                if (MapUtils.isTencentMapInstalled(context)){
                    MapUtils.openTencentMapRoute(context,0.0,0.0,null,latitude,longitude,storeName);
                }else{
                    // As with Baidu, the only fallback is a short message.
                    Toast.makeText(context, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }

                break;
        }

        // Runs after every switch outcome, including the not-installed toasts, so the popup closes
        // on any tap of the three buttons.
        dismiss();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0F, 0.0F, 500);
    }


}
