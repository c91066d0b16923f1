/*
 * Lets the user add a new shipping address or edit a stored one by picking a place on an AMap map
 * or from POI search results, then sends the form to the server. A one-shot location fix and every
 * settled camera move each start a reverse geocode, and its province drives a nearby POI search.
 * Typed keywords drive a keyword POI search. Both searches end in onPoiSearched, which fills a
 * list whose item clicks copy province, city, area and coordinates into the form. The shared query
 * field drops stale replies, the selectLog flag picks which list shows them, and the same typeKey
 * test in initLabels and saveAddress decides between add and edit.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.donkingliang.labels.LabelsView;
import com.hjq.widget.view.SwitchButton;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AddAddressApi;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateAddressApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.g.a.c.a.c_2;
import com.gyf.immersionbar.ImmersionBar;
import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.PoiAddress;
import app.ui.adapter.ReceiverAddressAdapter;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.util.AnimUtils;
import app.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */

public class AddShippingAddressActivity extends BaseActivity
        implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Pin drawn at the map center after each camera move; it is removed while the camera moves and
     * added again when the camera settles.
     */
    private Marker                               centerMarker;
    private MarkerOptions                        markerOptions;
    private AMap                                 aMap;
    /**
     * Last text typed in edit_defalt, updated on every change.
     */
    private String                               keyword      = "";
    private PoiResult                  poiResult;//POI返回的结果
    /**
     * Most recent POI query from either searchPoi or searchNearbyPoi; onPoiSearched compares each
     * reply's query with this one and ignores replies that no longer match.
     */
    private PoiSearch.Query                      query;
    private PoiSearch                            poiSearch;
    private MapView                              mapView;
    /**
     * Map center recorded each time the camera settles.
     */
    private LatLng centerLatLng;
    /**
     * Callback handed in by AMap through activate; fixes are forwarded to it so the map draws the
     * user's position. It is null after deactivate.
     */
    private OnLocationChangedListener            locationListener;
    /**
     * Created lazily in activate and destroyed in deactivate, so at most one client exists at a
     * time.
     */
    private AMapLocationClient                   locationClient;
    private AMapLocationClientOption             locationOption;
    private List<PoiItem> poiItems;
    private RecyclerView                         searchR;
    /**
     * Set only in edit mode from the serializable extra; saveAddress reads its pid on the update
     * path, which is chosen by the same typeKey condition.
     */
    public  QueryAddressApi.Bean addressBean;
    public  RelativeLayout                       addressL;
    public  TextView                             mapAddress01;
    public  TextView                             find_city;
    public  RelativeLayout                       find_close;
    public  RelativeLayout                       se, findCity;
    public  TextView                             tv_city_name;
    public  TextView                             tv_save;
    public  EditText                             ed_address;
    public  EditText                             ed_consignee;
    public  EditText                             ed_consignee_mobile;
    public  TextView                             cityName;
    public  TextView                             provinceName;
    public  TextView                             areaName;
    public  SwitchButton                         findoff;
    /**
     * Default flag sent as status; the switch toggles it between statusOn and statusOff.
     */
    public  String                               addressType  = AppUrls.AddressTypeConstants.statusOff;
    /**
     * Address tag sent as type; label clicks set it, and typeNone means no label.
     */
    public  String                               phoneType    = AppUrls.AddressTypeConstants.typeNone;
    /**
     * Sent with the save request together with latitude; a picked POI writes its longitude here,
     * and edit mode loads the stored value.
     */
    public  String                               accuracy     = "";
    public  String                               latitude     = "";
    /**
     * Formatted address from the last successful reverse geocode.
     */
    public  String                               formatAddress;
    /**
     * Chooses the list that shows POI results: true uses searchR, false uses poiRecycler. It is
     * cleared while edit_defalt has focus or after the keyboard search key, and set again after a
     * poiRecycler pick or when focus is lost.
     */
    public  boolean                              selectLog    = true;
    public  TextView edit_ss;
    private EditText edit_defalt;
    /**
     * Page index for POI queries; each search resets it to 0 before setting the page number.
     */
    private int                                  currentPage  = 0;
    private ReceiverAddressAdapter                   adapter;
    private List<PoiItem>                        mPoiItems;
    public  LinearLayout addToggle;
    public  LinearLayout                         ss_toggle;
    public  LabelsView                           labelsView;
    public  LinearLayout                         searchToggle;

    /**
     * Returns 0; onCreate sets the layout itself through setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * AMap calls this when the my-location layer is enabled, after setupMapLocation calls
     * setLocationSource and then setMyLocationEnabled. It stores the map's callback and, when no
     * client exists, builds one that asks for a single high-accuracy fix and reports to
     * onLocationChanged. A second call while a client is alive only swaps the callback.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            try {
                // If construction throws, locationClient stays null and location is not started.
                locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            // One fix per startLocation call; find_close asks for another by calling startLocation
            // again.
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }


    @Override
    public void initView() {

    }

    /**
     * The MapView has to be told of each lifecycle step; this step releases the map when the
     * screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void initData() {

    }

    /**
     * Stops and destroys the client and clears both fields, so the next activate builds a fresh
     * client instead of reusing a destroyed one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        locationOption = null;
    }

    /**
     * Handles each fix in two passes. The first runs only while the map callback is attached: it
     * draws the position and starts a reverse geocode with a 1000 m radius, which leads on to a
     * nearby POI search. The second runs for every non-null location, even with no callback. It
     * writes the shared AppConstants.LocationInfo values and the city label.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && locationListener != null) {
            // Error code 0 means success; any other code is only logged in this pass.
            if (aMapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(aMapLocation);
                regeocodeLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), 1000);
            } else {
                Log.d("ceshi", "faild to located" + aMapLocation.getErrorCode() + ":"
                        + aMapLocation.getErrorInfo());
            }
        }
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // Coordinates are turned into strings by concatenation; locateStatus "1" marks a
                // successful fix.
                AppConstants.LocationInfo.latitude = "" + aMapLocation.getLatitude();
                AppConstants.LocationInfo.longitude = "" + aMapLocation.getLongitude();
                AppConstants.LocationInfo.locateStatus = "1";
                AppConstants.LocationInfo.city = aMapLocation.getCity();
                AppConstants.LocationInfo.cityCode = aMapLocation.getCityCode();
                tv_city_name.setText(aMapLocation.getCity());
            } else {
                // On failure locateStatus becomes "0". checkFlag is "1" only when the value stored
                // under checkKey equals the fixed string compared here, and "0" otherwise. The
                // label falls back to defaultCity.
                AppConstants.LocationInfo.locateStatus = "0";
                if (DataUtils.getString(AppConstants.LocationInfo.checkKey).equals("117171")) {
                    AppConstants.LocationInfo.checkFlag = "1";
                } else {
                    AppConstants.LocationInfo.checkFlag = "0";
                }
                tv_city_name.setText(AppConstants.LocationInfo.defaultCity);
                toast("未开启定位");
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Order matters here: every view is looked up first, and initLabels runs after all views are
     * found, because in edit mode it loads the stored address into them.
     */
    @Override
    public void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .titleBar(getTitleBar())
                .navigationBarColor(R.color.white).autoDarkModeEnable(true, 0.2f)
                .init();
        setContentView(R.layout.activity_add_shipping_address);
        getTitleBar().setOnTitleBarListener(this);
        mapView = findViewById(R.id.map);
        addToggle = findViewById(R.id.rel_view_add);
        ss_toggle = findViewById(R.id.lin_shdz);
        searchToggle = findViewById(R.id.rel_ss);
        labelsView = findViewById(R.id.labels);
        se = findViewById(R.id.se);
        addressL = findViewById(R.id.rel_dz);
        findCity = findViewById(R.id.rel_result);
        find_close = findViewById(R.id.rel_dw);
        mapAddress01 = findViewById(R.id.tv_dizhi1);
        find_city = findViewById(R.id.tv_dizhi2);
        edit_ss = findViewById(R.id.tv_update_address);
        tv_city_name = findViewById(R.id.tv_city_name);
        tv_save = findViewById(R.id.tv_save);
        ed_address = findViewById(R.id.ed_address);
        ed_consignee = findViewById(R.id.ed_consignee);
        ed_consignee_mobile = findViewById(R.id.ed_consignee_mobile);
        cityName = findViewById(R.id.tv_city);
        provinceName = findViewById(R.id.tv_province);
        areaName = findViewById(R.id.tv_area);

        findoff = findViewById(R.id.sb_find_switch);
        // Keeps addressType in step with the switch: on sends statusOn, off sends statusOff.
        findoff.setOnCheckedChangeListener((switchView, checked) ->
                addressType = checked ?
                        AppUrls.AddressTypeConstants.statusOn :
                        AppUrls.AddressTypeConstants.statusOff);
        edit_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSearchMode();
            }
        });
        // Acts as the relocate button, since setupMapLocation hides AMap's own; it does nothing
        // once deactivate has cleared the client.
        find_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationClient != null) {
                    locationClient.startLocation();
                }
            }
        });
        addressL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Must run before initMap asks this view for its map.
        mapView.onCreate(savedInstaceState);
        searchR = findViewById(R.id.recycler_ss);
        searchR.setLayoutManager(new LinearLayoutManager(this));
        edit_defalt = findViewById(R.id.edit_defalt);
        // While the search box has focus, results go to poiRecycler and the address panel addressL
        // is shown; losing focus routes later results back to searchR.
        edit_defalt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                selectLog = !hasFocus;
                if (hasFocus) {
                    addressL.setVisibility(View.VISIBLE);
                }

            }
        });
        // List used for results while selectLog is false, that is, for searches made from the
        // focused search box.
        poiRecycler = findViewById(R.id.poirecycler);
        poiRecycler.setLayoutManager(new LinearLayoutManager(poiRecycler.getContext()));
        poiRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // initSearchListeners needs edit_defalt and poiRecycler, both found just above.
        initLabels();
        initMap();
        initSearchListeners();
        initClickListeners();
        // Checks the fields in this order: province, street address, consignee, mobile. The first
        // empty one shakes its view, shows a toast and stops; for the province check the shaken
        // view is ss_toggle. saveAddress then runs the same checks again before sending.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //地址
                if (provinceName.getText().toString().isEmpty()) {
                    ss_toggle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    toast(R.string.common_input_change_address);
                    return;
                }
                if (ed_address.getText().toString().isEmpty()) {
                    ed_address.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    toast(R.string.common_input_address);
                    return;
                }
                if (ed_consignee.getText().toString().isEmpty()) {
                    ed_consignee.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    toast(R.string.common_input_ed_consignee);
                    return;
                }
                if (ed_consignee_mobile.getText().toString().isEmpty()) {
                    ed_consignee_mobile.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    toast(R.string.common_input_ed_consignee);
                    return;
                }
                saveAddress();
            }
        });

    }


    /**
     * Validates the form, then sends either an add or an update request built from the current
     * view texts and fields. The add path is taken when the value getString returns for typeKey
     * equals typeOne; otherwise the update path also sends addressBean's pid. On success each path
     * shows a TipsDialog, and the lambda given to k sets RESULT_OK with an empty Intent and closes
     * the screen.
     */
    private void saveAddress() {
        if (provinceName.getText().toString().isEmpty()) {
            ss_toggle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_input_change_address);
            return;
        }
        if (ed_address.getText().toString().isEmpty()) {
            ed_address.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_input_address);
            return;
        }
        if (ed_consignee.getText().toString().isEmpty()) {
            ed_consignee.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_input_ed_consignee);
            return;
        }
        if (ed_consignee_mobile.getText().toString().isEmpty()) {
            ed_consignee_mobile.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_input_ed_consignee);
            return;
        }
        // Same add-or-edit test as initLabels, so addressBean has been loaded whenever the update
        // branch below runs.
        if (getString(AppConstants.AddressDataConstants.typeKey)
                .equals(AppConstants.AddressDataConstants.typeOne)) {
            // Field mapping: mapAddress01 text goes as map title, find_city as map snippet, and
            // the three region labels as province, city and area.
            b_2.j(this)
                    .a(new AddAddressApi()
                            .fillToken()
                            .setProvince(provinceName.getText().toString())
                            .setCity(cityName.getText().toString())
                            .setArea(areaName.getText().toString())
                            .setConsignee(ed_consignee.getText().toString())
                            .setMapTitle(mapAddress01.getText().toString())
                            .setMapSnippet(find_city.getText().toString())
                            .setConsigneeMobile(ed_consignee_mobile.getText().toString())
                            .setAddress(ed_address.getText().toString())
                            .setStatus(addressType)
                            .setType(phoneType)
                            .setLatitude(latitude)
                            .setAccuracy(accuracy))
                    .s(new a_2<HttpData<AddAddressApi.Bean>>(this) {

                        // Runs when the response arrives; the dialog uses AppConstants.requestCode
                        // as its duration.
                        @Override
                        public void F(HttpData<AddAddressApi.Bean> result) {
                            new TipsDialog.Builder(getActivity())
                                    .setIcon(R.drawable.tips_finish_ic)
                                    .setMessage(R.string.add_shipping_address_success)
                                    .setDuration(AppConstants.requestCode)
                                    .k(dialog -> finishWithResult(dialog))
                                    .show();
                        }

                        private void finishWithResult(f_2 dialog) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    });

            // Returns so that the update request below is not also sent.
            return;
        }
        // Update request: same fields as the add request plus the pid of the address being edited,
        // built with setToken rather than fillToken.
        b_2.j(this)
                .a(new UpdateAddressApi()
                        .setToken()
                        .setProvince(provinceName.getText().toString())
                        .setCity(cityName.getText().toString())
                        .setArea(areaName.getText().toString())
                        .setMapTitle(mapAddress01.getText().toString())
                        .setMapSnippet(find_city.getText().toString())
                        .setConsignee(ed_consignee.getText().toString())
                        .setConsigneeMobile(ed_consignee_mobile.getText().toString())
                        .setAddress(ed_address.getText().toString())
                        .setStatus(addressType)
                        .setType(phoneType)
                        .setPid(addressBean.getPid())
                        .setLatitude(latitude)
                        .setAccuracy(accuracy))
                .s(new a_2<HttpData<UpdateAddressApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<UpdateAddressApi.Bean> result) {
                        new TipsDialog.Builder(getActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(R.string.update_shipping_address_success)
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> finishWithResult(dialog))
                                .show();
                    }

                    private void finishWithResult(f_2 dialog) {
                        setResult(RESULT_OK, new Intent());
                        finish();

                    }
                });
    }

    /**
     * Layout for editing a stored address: the form panel and the chosen-place block findCity are
     * shown. The search panel, relocate button, se and the place picker ss_toggle are hidden.
     */
    private void showEditMode() {
        addToggle.setVisibility(View.VISIBLE);
        searchToggle.setVisibility(View.GONE);
        find_close.setVisibility(View.GONE);
        se.setVisibility(View.GONE);
        findCity.setVisibility(View.VISIBLE);
        ss_toggle.setVisibility(View.GONE);
    }

    /**
     * Slides the form panel out and the search panel in, and shows the relocate button and se;
     * tapping ss_toggle opens it.
     */
    private void showSearchMode() {
        addToggle.setAnimation(AnimUtils.slideOutToBottom());
        addToggle.setVisibility(View.GONE);
        searchToggle.setAnimation(AnimUtils.slideInFromBottom());
        searchToggle.setVisibility(View.VISIBLE);
        find_close.setVisibility(View.VISIBLE);
        se.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the same visibility changes as showSearchMode; edit_ss reaches it, so a chosen place
     * can be replaced by a new search.
     */
    private void resetSearchMode() {
        addToggle.setAnimation(AnimUtils.slideOutToBottom());
        addToggle.setVisibility(View.GONE);
        searchToggle.setAnimation(AnimUtils.slideInFromBottom());
        searchToggle.setVisibility(View.VISIBLE);
        find_close.setVisibility(View.VISIBLE);
        se.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a keyword POI search limited to the city given as the query's third argument and asks
     * for the first 30 results. Replacing query before sending means onPoiSearched ignores any
     * reply still pending for an older search. If PoiSearch cannot be built, nothing is sent.
     */
    private void searchPoi(String keyWord) {
        currentPage = 0;
        // The three Query arguments are keyword, category (empty here) and city.
        query = new PoiSearch.Query(keyWord, "", "沈阳");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        try {
            poiSearch = new PoiSearch(getActivity(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Searches POIs around the given point, using the text passed as city as the keyword;
     * regeocodeLocation passes the province name. It asks for the first 15 results and, like
     * searchPoi, replaces query so that older replies are dropped.
     */
    private void searchNearbyPoi(LatLonPoint latLonPoint, String city) {
        currentPage = 0;
        query = new PoiSearch.Query(city, "", "沈阳");

        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        try {
            poiSearch = new PoiSearch(getActivity(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // The bound is a circle with this center and a 1000 m radius.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

    }

    /**
     * Tapping ss_toggle opens the search panel. Tapping the search panel closes it and brings the
     * form back, leaving se as it is.
     */
    private void initClickListeners() {
        ss_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchMode();
            }
        });
        searchToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToggle.setAnimation(AnimUtils.slideInFromBottom());
                addToggle.setVisibility(View.VISIBLE);
                searchToggle.setAnimation(AnimUtils.slideOutToBottom());
                searchToggle.setVisibility(View.GONE);
                find_close.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing until initMap has set aMap. Styles the position circle with a black 1-pixel
     * outline and a blue fill at alpha 100 of 255, registers this activity as the location source,
     * hides the built-in locate button and enables the layer, which makes AMap call activate.
     */
    private void setupMapLocation() {
        if (aMap != null) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.strokeColor(Color.BLACK);
            myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
            myLocationStyle.strokeWidth(1.0f);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            // Drives picking on the map: each settled move reverse-geocodes the new center, which
            // then starts a nearby POI search.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // The pin is removed as soon as the camera starts moving, so it does not stay
                    // at the old center.
                    if (centerMarker != null) {
                        centerMarker.remove();
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    centerLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    regeocodeLocation(cameraPosition.target.latitude, cameraPosition.target.longitude, 1000);
                    // The later icon call on markerOptions replaces the default marker icon with
                    // the change_dw image before the marker is added.
                    markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.defaultMarker(210.0f))
                            .position(centerLatLng)
                            .draggable(true);
                    centerMarker = aMap.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.change_dw)));
                    centerMarker.showInfoWindow();

                }
            });
        }
    }

    private RecyclerView                         poiRecycler;

    /**
     * Gets the map from the view only once, moves the camera to a fixed start point with zoom 18,
     * tilt 30 and bearing 0, then turns on location.
     */
    private void initMap() {
//        初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // LatLng takes latitude first, then longitude.
        LatLng beijing = new LatLng(41.727413465711805, 123.46321478949653);
// 设置地图中心点以及缩放级别
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(beijing,18, 30, 0)));
        setupMapLocation();

    }

    /**
     * Hooks edit_defalt in two ways: every non-empty text change starts a keyword search at once,
     * and the keyboard search action also starts one after hiding the keyboard. Clearing the box
     * starts no search and leaves the last results in place.
     */
    private void initSearchListeners()

    {
        edit_defalt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                keyword = String.valueOf(s);
                if ("".equals(keyword)) {
                    return;
                } else {
                    poiRecycler.setVisibility(View.VISIBLE);
                    searchPoi(keyword);

                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        edit_defalt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action; returning false for other actions leaves them
                // to the system. An empty box is also consumed, with a prompt toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!edit_defalt.getText().toString().equals("")) {
                        hideKeyboard(getCurrentFocus());
                        // Routes the results to poiRecycler, whose item click later sets selectLog
                        // back to true.
                        selectLog = false;
                        searchPoi(edit_defalt.getText().toString());
                        poiRecycler.setVisibility(View.VISIBLE);
                    } else {
                        toast("请输入你的搜索内容");
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Sets up the single-choice tag labels, then decides the screen mode. In add mode it only sets
     * the title. In edit mode it switches the layout, loads the passed address into the form, the
     * switch and the labels, and keeps it in addressBean for the update request.
     */
    private void initLabels() {
        labelsView.setSelectType(LabelsView.SelectType.SINGLE);
        ArrayList<String> strList = new ArrayList<>();
        strList.add("家");
        strList.add("公司");
        strList.add("学校");
        labelsView.setLabels(strList);
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                // Label positions follow the list above: 0 home, 1 company, 2 school. If s() then
                // returns an empty list, the type goes back to typeNone.
                if (position == 0) {
                    phoneType = AppUrls.AddressTypeConstants.typeHome;
                } else if (position == 1) {
                    phoneType = AppUrls.AddressTypeConstants.typeCompany;
                } else if (position == 2) {
                    phoneType = AppUrls.AddressTypeConstants.typeSchool;
                }
                if (labelsView.s().size() == 0) {
                    phoneType = AppUrls.AddressTypeConstants.typeNone;
                }
            }

        });

        if (getString(AppConstants.AddressDataConstants.typeKey)
                .equals(AppConstants.AddressDataConstants.typeOne)) {
            setTitle(getString(R.string.add_shipping_address_title));
            return;
        }

        showEditMode();
        setTitle(getString(R.string.edit_shipping_address_title));
        // The cast needs the extra stored under dataKey to be a QueryAddressApi.Bean; every read
        // below relies on it being present.
        addressBean = (QueryAddressApi.Bean) getSerializable(AppConstants.AddressDataConstants.dataKey);
        Log.e("awdfafwqeffwe", addressBean.getMap_title());
        Log.e("awdfafwqeffwe", addressBean.getMap_snippet());
        mapAddress01.setText(addressBean.getMap_title());
        find_city.setText(addressBean.getMap_snippet());

        cityName.setText(addressBean.getCity());
        provinceName.setText(addressBean.getProvince());
        areaName.setText(addressBean.getArea());
        ed_address.setText(addressBean.getAddress());
        ed_consignee.setText(addressBean.getConsignee());
        ed_consignee_mobile.setText(addressBean.getConsignee_mobile());
        // Restores the stored coordinate strings, so an edit that picks no new place sends them
        // back unchanged.
        accuracy = addressBean.getAccuracy();
        latitude = addressBean.getLatitude();
//                    开启
        if (addressBean.getStatus().equals(AppUrls.AddressTypeConstants.statusOn)) {
            findoff.setChecked(true);
        } else { //                    关闭
            findoff.setChecked(false);
        }
        // Preselects the label that matches the stored type; typeNone or an unknown type leaves
        // the list empty, so no label is selected. Example: typeCompany gives the list [1].
        ArrayList<Integer> lists = new ArrayList<>();
        //        地址类型
        if (addressBean.getType().equals(AppUrls.AddressTypeConstants.typeNone)) {
//                        无
        } else if (addressBean.getType().equals(AppUrls.AddressTypeConstants.typeHome)) {
            lists.add(0);
//                        家
        } else if (addressBean.getType().equals(AppUrls.AddressTypeConstants.typeCompany)) {
            lists.add(1);
//                        公司
        } else if (addressBean.getType().equals(AppUrls.AddressTypeConstants.typeSchool)) {
            lists.add(2);
//                        学校
        }
        labelsView.setSelects(lists);
    }


    /**
     * Reverse-geocodes a point in AMap coordinates with the given search radius in meters; both
     * callers pass 1000. A successful reply stores the formatted address and starts a nearby POI
     * search around the same point, using the province as the keyword.
     */
    private void regeocodeLocation(Double lat1, Double lng1, int size) {
        LatLonPoint latLonPoint = new LatLonPoint(lat1, lng1);
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, size, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null &&
                            result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        if (address != null) {
                            toast(address.getFormatAddress());
                        }

                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (AMapException.CODE_AMAP_SUCCESS == rCode) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    //拼装地址的字符串
                    StringBuffer address = new StringBuffer();
                    //得到省份
                    String province = regeocodeAddress.getProvince();
                    formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    // The nearby search starts here, before the address parts below are read.
                    searchNearbyPoi(latLonPoint, province);
                    //得到城市信息
                    String city = regeocodeAddress.getCity();

                    //得到地区信息
                    String district = regeocodeAddress.getDistrict();
                    //得到乡镇信息
                    String township = regeocodeAddress.getTownship();

                    List<RegeocodeRoad> regeocodeRoads = regeocodeAddress.getRoads();
                    String road = null;
                    if (regeocodeRoads != null && regeocodeRoads.size() > 0) {
                        RegeocodeRoad regeocodeRoad = regeocodeRoads.get(0);
                        if (regeocodeRoad != null) {
                            //得到道路信息
                            road = regeocodeRoad.getName();
                        }
                    }
                    String streetNumber = null;
                    StreetNumber regeocodeStreetNumber = regeocodeAddress.getStreetNumber();
                    if (regeocodeStreetNumber != null) {
                        //得到门牌号信息
                        streetNumber = regeocodeStreetNumber.getNumber();
                    }
                    //得到当前的建筑物信息
                    String building = regeocodeAddress.getBuilding();

                    //省份
                    if (province != null) {
                        address.append(province);
                    }

                    if (city != null) {
                        if (!province.equals(city)) {
                            //当省份和城市不一样，添加市
                            address.append(city);
                        }
                    }

                    //地区
                    if (district != null) {
                        address.append(district);
                    }

                    //乡镇信息
                    if (township != null) {
                        address.append(township);
                    }

                    //道路信息
                    if (road != null) {
                        address.append(road);
                    }

                    //获取门牌号信息
                    if (streetNumber != null) {
                        address.append(streetNumber);
                    }

                    //道路和门牌信息都为空时，添加建筑物+“附近”
                    if (road == null && streetNumber == null) {
                        if (building != null) {
                            if (!district.equals(building)) {
                                address.append(building + "附近");
                            }
                        }

                    }
                    poiItems = regeocodeAddress.getPois();
                }
            }

        });
    }

    /**
     * Forwards pause to the MapView, which AMap needs in order to pause map rendering.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Forwards resume to the MapView so map rendering starts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    /**
     * Lets the MapView save its own state into the same bundle that onCreate later passes back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The back arrow in the title bar closes the screen without setting a result.
     */
    @Override
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * Receives replies from both keyword and nearby searches. Only result code 1000 with a query
     * equal to the current query is used. For example, typing "ab" quickly sends "a" and then
     * "ab", and a late reply for "a" is dropped. Each POI becomes a PoiAddress, and the list goes
     * to searchR or poiRecycler depending on selectLog.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult1, int i) {
        if (i == 1000) {
            if (poiResult1 != null && poiResult1.getQuery() != null) {
                if (poiResult1.getQuery().equals(query)) {// 是否是同一条
                    poiResult = poiResult1;
                    List<PoiAddress> data = new ArrayList<PoiAddress>();
                    //结果
                    List<PoiItem> pois = poiResult.getPois();
                    //可选城市
                    poiResult.getSearchSuggestionCitys();
                    // Coordinates are turned into strings with String.valueOf; the title, snippet
                    // and the province, city and area names are copied as they are.
                    for (PoiItem p : pois) {

                        com.amap.api.services.core.LatLonPoint l = p.getLatLonPoint();
                        double longitude = l.getLongitude();
                        double latitude = l.getLatitude();
                        String title = p.getTitle();
                        String snippet = p.getSnippet();
                        String provinceName = p.getProvinceName();
                        String cityName = p.getCityName();
                        String adName = p.getAdName();
                        data.add(new PoiAddress(String.valueOf(longitude), String.valueOf(latitude), title, snippet,
                                provinceName, cityName, adName));
                    }
                    //判断是否是回车键
                    if (selectLog) {
                        // A new adapter is made for every reply, replacing the old list and its
                        // click listener.
                        final ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(R.layout.item_poi_keyword_search);
                        searchR.setAdapter(adapter);
                        adapter.v1(data);
                        searchR.setItemAnimator(new DefaultItemAnimator());
                        adapter.z1(new c_2.k_2() {
                            @Override
                            public void o0(c_2 baseQuickAdapter, View view, int i) {
                                addToggle.setAnimation(AnimUtils.slideInFromBottom());
                                addToggle.setVisibility(View.VISIBLE);
                                searchToggle.setAnimation(AnimUtils.slideOutToBottom());
                                searchToggle.setVisibility(View.GONE);
                                find_close.setVisibility(View.GONE);
                                se.setVisibility(View.GONE);
                                findCity.setVisibility(View.VISIBLE);
                                // Copies the picked entry into the views and fields that
                                // saveAddress sends: the province, city and area labels, the two
                                // map texts, latitude, and the longitude into accuracy. Here i is
                                // the clicked position and hides the outer result code.
                                mapAddress01.setText(adapter.getData().get(i).getDetailAddress());
                                find_city.setText(adapter.getData().get(i).getText());
                                cityName.setText(adapter.getData().get(i).getCity());
                                provinceName.setText(adapter.getData().get(i).getProvince());
                                areaName.setText(adapter.getData().get(i).getDistrict());

                                latitude = adapter.getData().get(i).getLatitude();
                                accuracy = adapter.getData().get(i).getLongitude();
                                ss_toggle.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        // poiRecycler branch: copies the entry in the same way, and also hides the
                        // keyboard, addressL and this list, then sets selectLog back so that later
                        // results go to searchR.
                        final ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(R.layout.item_poi_keyword_search);
                        poiRecycler.setAdapter(adapter);
                        adapter.v1(data);
                        poiRecycler.setItemAnimator(new DefaultItemAnimator());
                        adapter.z1(new c_2.k_2() {
                            @Override
                            public void o0(c_2 baseQuickAdapter, View view, int i) {
                                hideKeyboard(getCurrentFocus());
                                addToggle.setAnimation(AnimUtils.slideInFromBottom());
                                addToggle.setVisibility(View.VISIBLE);
                                searchToggle.setAnimation(AnimUtils.slideOutToBottom());
                                searchToggle.setVisibility(View.GONE);
                                find_close.setVisibility(View.GONE);
                                se.setVisibility(View.GONE);
                                findCity.setVisibility(View.VISIBLE);
                                mapAddress01.setText(adapter.getData().get(i).getDetailAddress());
                                find_city.setText(adapter.getData().get(i).getText());
                                cityName.setText(adapter.getData().get(i).getCity());
                                provinceName.setText(adapter.getData().get(i).getProvince());
                                areaName.setText(adapter.getData().get(i).getDistrict());

                                latitude = adapter.getData().get(i).getLatitude();
                                accuracy = adapter.getData().get(i).getLongitude();
                                ss_toggle.setVisibility(View.GONE);
                                addressL.setVisibility(View.GONE);
                                poiRecycler.setVisibility(View.GONE);
                                selectLog = true;
                            }
                        });
                    }
                }
            }
        }
    }

}
