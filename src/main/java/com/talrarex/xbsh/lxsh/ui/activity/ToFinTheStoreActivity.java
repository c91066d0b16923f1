/*
 * Shows a map of stores. onCreate ties the MapView to the activity lifecycle and sets up the
 * camera, the location layer and a high-accuracy location client, while initData requests the
 * store list and places one marker for each store. Markers and stores are filled in the same
 * order, so the marker at index i belongs to store i, and onMarkerClick relies on this to open
 * FindStorePopup for the tapped marker. Each location fix with error code zero is written into the
 * shared AppConstants location strings and passed on to the map to draw the position dot. A failed
 * store request replaces the page with a network-error layout whose retry loads the list again.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.FindStorePopup;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.base.BaseActivity;
import app.constants.AppConstants;
import d.n.d.b_2;
import d.n.d.l.a_2;
import app.status.StatusHost;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 地图定位功能界面
 */
public class ToFinTheStoreActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, StatusHost {

    private MapView mapView;
    private AMap aMap;
    /**
     * The map supplies this listener through activate and deactivate clears it; onLocationChanged
     * passes fixes on only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Created only in setupMap; it stays null if the constructor throws and is set to null by
     * deactivate, which is why every use checks it first.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private StatusLayout statusLayout;

    private MyLocationStyle myLocationStyle;
    /**
     * Parallel to stores: the entry at index i is the marker drawn for stores.get(i).
     */
    public List<Marker> markers = new ArrayList<>();
    public List<StorefrontListApi.Bean> stores = new ArrayList<>();
    private MarkerOptions markerOption;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getTitleBar().setOnTitleBarListener(this);
        mapView = findViewById(R.id.map);
        // The MapView must get onCreate with the saved bundle before init calls getMap; the other
        // lifecycle calls are passed to it in onResume, onPause, onSaveInstanceState and
        // onDestroy.
        mapView.onCreate(bundle);
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存地图当前状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (locationClient != null) {
            // This restarts the updates that onPause stopped; on the first resume it repeats the
            // start already issued in setupMap.
            locationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing stops locating; onResume starts it again on the same client.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    private void init() {
        // The guard keeps setupMap, and with it the creation of the location client, from running
        // a second time once the map is obtained.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 设置在可视范围中心点为某一经纬度坐标 或者 设置地图中心点
            setupMap();
        }
    }

    private void setupMap() {
        // The camera starts on this fixed point at zoom 11 until the location layer draws a
        // position.
        LatLng latLng = new LatLng(41.727413465711805,123.46321478949653);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11f));
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        myLocationStyle = new MyLocationStyle();
        // 定位间隔 2 秒
        myLocationStyle.interval(2000);
        // Registering this activity as the LocationSource makes the map call activate, which hands
        // over the listener that onLocationChanged feeds.
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationEnabled(true);
        // 设置定位蓝点的展示类型
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(0));
        // If the constructor throws, locationClient stays null and all later null checks skip the
        // location calls, so the map receives no fixes.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is dropped entirely until the map has activated this source.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // The coordinates are stored as strings in shared static fields; for example,
                // latitude 41.5 is stored as "41.5".
                AppConstants.LocationConstants.latitudeKey = amapLocation.getLatitude() + "";
                AppConstants.LocationConstants.longitudeKey = amapLocation.getLongitude() + "";
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                // For a non-zero error code, only the code and the message are logged, and nothing
                // is passed to the map.
                String errText = new StringBuilder("定位失败,")
                        .append(amapLocation.getErrorCode())
                        .append(": ")
                        .append(amapLocation.getErrorInfo())
                        .toString();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Because only setupMap creates a client and init runs it just once, after this call
        // onResume has no client to restart.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            // The scan matches markers by equals, and the index it finds is used to read stores,
            // so the two lists must stay the same length and in the same order.
            for (int index = 0; index < markers.size(); index++) {
                if (marker.equals(markers.get(index))) {
                    new FindStorePopup(this, stores.get(index)).showPopupWindow();
                }
            }
        }
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
        String message;
        // 定位完成的回调
        if (location != null) {
            message = "onMyLocationChange 定位成功， lat: " +
                    location.getLatitude() + " lon: " + location.getLongitude();
            Log.e("amap", message);
            // 定位信息
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等，具体可以参考官网的定位SDK介绍
                int locationType = bundle.getInt("locationType");

                String msg = "定位信息， code: " + errorCode + " errorInfo: "
                        + errorInfo + " locationType: " + locationType;
                Log.e("amap", msg);
            } else {
                Log.e("amap", "定位信息， bundle is null ");
            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            // The client is destroyed here only if deactivate has not already destroyed it and set
            // it to null.
            locationClient.onDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_fin_the_store;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initData() {
        // The loading layer is shown before the request; it is hidden only when a non-empty list
        // arrives.
        showLoading();
        loadStorefronts();
    }

    /**
     * 请求失败后在主线程展示错误布局，点击重试重新加载门店
     */
    public void scheduleRetry() {
        post(() -> showLoadError());
    }

    private void showLoadError() {
        // The retry action repeats the steps of initData, so each retry shows loading again and
        // sends a fresh request.
        showNetworkError(layout -> {
            showLoading();
            loadStorefronts();
        });
    }

    private void loadStorefronts() {
        b_2.j(this)
                .a(new StorefrontListApi())
                .s(new a_2<HttpDataArray<StorefrontListApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void F(HttpDataArray<StorefrontListApi.Bean> data) {
                        // An empty list shows the empty hint in the status layer.
                        if (data.getObj().size() > 0) {
                            hideLoading();
                            // The stores are appended, and then each one becomes a marker at
                            // (latitude, accuracy), with the accuracy string used as longitude; a
                            // value that cannot be parsed becomes the default 0 passed here.
                            stores.addAll(data.getObj());
                            for (int i = 0; i < stores.size(); i++) {
                                markers.add(aMap.addMarker(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ditu_icon_dianputubiao))
                                        .position(new LatLng(
                                                NumberUtils.parseDoubleOrDefault(stores.get(i).getLatitude(), 0),
                                                NumberUtils.parseDoubleOrDefault(stores.get(i).getAccuracy(), 0))).draggable(true)));
                            }
                        } else {
                            // With no stores, this branch shows only a toast and does not call
                            // hideLoading.
                            showToast(R.string.to_fin_the_store_page_null_data);
                        }
                    }

                    @Override
                    public void B0(Exception exception) {
                        super.B0(exception);
                        // After the base handling, the failure schedules the error layout with its
                        // retry action.
                        scheduleRetry();
                    }

                    @Override
                    public void d0(Call call) {
                    }
                });
    }

}
