/*
 * Shows the user's current city and area from a one-shot AMap location fix, a list of saved
 * addresses from QueryAddressApi, and a keyword POI search through AMap PoiSearch. Tapping a saved
 * address or a POI row returns a text under AppConstants.LocationConstants.mapTitleKey with
 * RESULT_OK and finishes the activity. initData depends on views bound in initView, since
 * setupListeners uses searchInput and the adapter needs addressList. The search bar opens when the
 * keyboard appears and collapses from the tv_search click or after a POI row is chosen. Returning
 * RESULT_OK from AddShippingAddressActivity reloads the saved-address list.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.aop.Permission;
import app.model.PoiAddress;
import app.ui.adapter.ChooseAddressAdapter;
import app.ui.adapter.ReceiverAddressAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class ChooseAddressActivity extends BaseActivity
        implements  PoiSearch.OnPoiSearchListener,d.g.a.c.a.c_2.k_2 {

    private static String filler = "qqqqqqqqqqqqqqqqqqqqq";

    /**
     * Saved-address rows, filled by loadAddressList; a tap on one is handled in o0, which reads
     * the row at that position from addressAdapter's data.
     */
    public RecyclerView addressList;
    public ChooseAddressAdapter addressAdapter;
    /**
     * Set by locationListener: the located city on success, or
     * AppConstants.LocationConstants.cityName when the fix reports an error.
     */
    public TextView addressText;
    public TextView addressDetailText;
    public LinearLayout locateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void initView() {


        addressList=(RecyclerView)findViewById(R.id.recycler_address);


        addressText=(TextView)findViewById(R.id.tv_address);
        addressDetailText=(TextView)findViewById(R.id.tv_address_child);
        locateLayout =(LinearLayout)findViewById(R.id.lin_cxdw);

        searchInput=(EditText) findViewById(R.id.seartch);
        addressLayout=(RelativeLayout)findViewById(R.id.rel_dz);

        searchButton=(TextView)findViewById(R.id.tv_search);


        poiRecycler = findViewById(R.id.poirecycler);
        // Only the layout manager is set here; the adapter is attached in onPoiSearched, so this
        // list stays empty until a search succeeds.
        poiRecycler.setLayoutManager(new LinearLayoutManager(poiRecycler.getContext()));

        // 初始化沉浸式
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    // Reacts only when the keyboard shows; hiding the keyboard leaves the bar
                    // visible, and it is collapsed instead by the tv_search click or a POI row
                    // tap.
                    @Override
                    public void onKeyboardChange(boolean isKeyboardShowing, int keyboardHeight) {
                        // 键盘打开时显示搜索栏
                        if(isKeyboardShowing){
                            addressLayout.setVisibility(View.VISIBLE);
                            searchButton.setVisibility(View.VISIBLE);
                            searchButton.setCursorVisible(true);

                        }
                    }
                })
                .init();
    }
    /**
     * 初始化定位
     */
    public void startLocation(){

        //声明AMapLocationClient类对象
        try {
            // If construction fails, locationClient stays null and location is not started.
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取本次定位的地址描述信息
        locationOption.setNeedAddress(true);

        //获取一次定位结果：该方法默认为false
        locationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为true，允许模拟位置
        locationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // With setOnceLocation(true), each start delivers a single fix to locationListener, so the
        // lin_cxdw click calls startLocation on this same client to locate again rather than
        // rebuilding it.
        locationClient.startLocation();
    }

    /**
     * 定位客户端
     */
    public AMapLocationClient locationClient = null;//声明定位插件类对象
    public AMapLocationClientOption locationOption = null;
    /**
     * A null location is ignored and the labels keep their text; error code 0 means success, any
     * other code shows the fallback city with a failure label and logs the code and info.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {//接口调用成功，表示定位成功

                    addressText.setText(location.getCity());
                    addressDetailText.setText(location.getAoiName());

                } else {//接口调用失败，
                    addressText.setText(AppConstants.LocationConstants.cityName);
                    addressDetailText.setText("定位失败");
                    //获取错误码
                    Log.e("AmapError","location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void initData() {


        // locationListener is a field initialised with the instance, so it already exists when
        // startLocation registers it.
        startLocation();

        setupListeners();
        addressAdapter = new ChooseAddressAdapter(R.layout.item_choose_address);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressList.setLayoutManager(linearLayoutManager);
        addressList.setAdapter(addressAdapter);
        addressAdapter.z1(this);
        setOnClickListener(R.id.tv_cancel,R.id.lin_cxdw,R.id.tv_search);

        // The adapter is attached to addressList before the request goes out, so the response
        // callback always has an adapter to hand its data to.
        loadAddressList();
    }



    /**
     * 获取地址列表
     */
    private void loadAddressList(){
        // Sends a QueryAddressApi carrying loadToken(), and in the F callback passes
        // mList.getObj() to the adapter's v1; called from initData and again after a successful
        // return from the add-address screen.
        d.n.d.b_2.j(this).a(new QueryAddressApi().loadToken())
        .s(new d.n.d.l.a_2<HttpDataArray<QueryAddressApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<QueryAddressApi.Bean> mList) {
                addressAdapter.v1(mList.getObj());
            }
        });
    }

    /**
     * Packs the type and, only when non-null, the bean into the extras; the result callback
     * reloads the list only on RESULT_OK, so a cancelled add leaves the list as it is.
     */
    @Permission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public void startAddShippingAddressActivity(Context context, String type, QueryAddressApi.Bean bean) {
        Intent intent = new Intent(context, AddShippingAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.AddressDataConstants.typeKey, type);
        if (bean != null) {
            bundle.putSerializable(AppConstants.AddressDataConstants.dataKey, bean);
        }
        intent.putExtras(bundle);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that isn't an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, (resultCode, data) -> {

            if (resultCode == RESULT_OK) {
                // 进行列表的更新和初始化
                loadAddressList();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Opens the add-address screen with typeOne and a freshly built empty Bean, so the
                // bean extra is always present on this path.
                startAddShippingAddressActivity(ChooseAddressActivity.this,AppConstants.AddressDataConstants.typeOne,new QueryAddressApi.Bean());
                break;
            case R.id.lin_cxdw:
                // A null client means the constructor threw in startLocation, so the full setup is
                // retried instead of only restarting.
                if (locationClient == null) {
                    startLocation();
                } else {
                    locationClient.startLocation();
                }
                break;
            case R.id.tv_search:
                // No search runs here; this only hides the keyboard and collapses the search
                // views. Searches start from text changes or the keyboard's search action.
                hideKeyboard(getCurrentFocus());
                searchButton.setVisibility(View.GONE);
                searchButton.setCursorVisible(false);
                addressLayout.setVisibility(View.GONE);
                poiRecycler.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the map title of the saved address at position in addressAdapter's data and closes
     * the screen.
     */
    @Override
    public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {

        Intent intent = new Intent();
        intent.putExtra(AppConstants.LocationConstants.mapTitleKey,addressAdapter.getData().get(position).getMap_title());
        setResult(RESULT_OK, intent);
        finish();
    }

    private RecyclerView poiRecycler;

    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;// POI搜索
    /**
     * Kept so onPoiSearched can compare a result's query with the latest one and drop answers to
     * older queries.
     */
    private PoiSearch.Query poiQuery;// Poi查询条件类
    /**
     * Reset to 0 on every search, so only the first page of each keyword is requested.
     */
    private int pageNum = 0;

    public EditText searchInput;
    public RelativeLayout addressLayout;
    private String keyword="";
    public TextView searchButton;



    private void setupListeners() {
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every keystroke starts a new search; when the text becomes empty the method
                // returns early and the POI list keeps its last contents and visibility.
                keyword=String.valueOf(s);

                if ("".equals(keyword)) {
                    return;
                }else {
                    poiRecycler.setVisibility(View.VISIBLE);
                    searchPoi(keyword);



                }

            }

            public void afterTextChanged(Editable s) {


            }
        });


        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true); other actions return false so the
                // default editor handling still runs. Empty text shows a toast and runs no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchInput.getText().toString().equals("")) {
                        toast("请输入你的搜索内容");
                    } else {


                        hideKeyboard(getCurrentFocus());
                        searchPoi(searchInput.getText().toString());
                        poiRecycler.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });





    }
    /**
     * POI搜索
     */
    private void searchPoi(String keyword) {
        // Each call builds a new query (page 0, 30 results, empty type, fixed city argument) and a
        // new PoiSearch; results come back asynchronously to onPoiSearched because this activity
        // is the listener.
        pageNum = 0;
        poiQuery = new PoiSearch.Query(keyword, "", "沈阳");
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(pageNum);
        try {
            // If the constructor throws, no search is run for this keyword.
            poiSearch = new PoiSearch(getContext(), poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }



    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {

        // Any code other than success is ignored silently, so the list keeps its previous contents.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) { // 搜索poi的结果
                // Typing "a" then "ab" starts two searches; if the "a" answer arrives after the
                // "ab" search has started, its query no longer equals poiQuery and it is dropped,
                // so stale results can't overwrite newer ones.
                if (result.getQuery().equals(poiQuery)) { // 是否是同一条
                    poiResult = result;
                    ArrayList<PoiAddress> list=new ArrayList();
                    List<PoiItem> poiItems = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
                    poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的建议城市

                    // Each POI becomes a PoiAddress with longitude and latitude as strings through
                    // concatenation (123.4 becomes "123.4"), then title, snippet, province, city
                    // and getAdName values in that order.
                    for (PoiItem poi : poiItems) {
                        LatLonPoint lonPoint = poi.getLatLonPoint();
                        double on = lonPoint.getLongitude();
                        double la = lonPoint.getLatitude();
                        String adr = poi.getTitle();
                        String avi = poi.getSnippet();
                        String adn =poi.getProvinceName();
                        String adm =poi.getCityName();
                        String adq =poi.getAdName();


                        PoiAddress recycleKeyWord = new PoiAddress(on+"",la+"",adr,avi,adn,adm,adq);
                        list.add(recycleKeyWord);
                    }
                    // A new adapter is built for each accepted result set and replaces the
                    // previous one in poiRecycler.
                    ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(R.layout.item_poi_keyword_search);
                    poiRecycler.setAdapter(adapter);
                    adapter.v1(list);
                    poiRecycler.setItemAnimator(new DefaultItemAnimator());

                    // list is a local of this result set, so position indexes the same items shown
                    // in this adapter.
                    adapter.z1(new d.g.a.c.a.c_2.k_2() {
                        @Override
                        public void o0(d.g.a.c.a.c_2 quickAdapter, View view, int position) {

                            hideKeyboard(getCurrentFocus());
                            searchButton.setCursorVisible(false);
                            searchButton.setVisibility(View.GONE);
                            addressLayout.setVisibility(View.GONE);
                            poiRecycler.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            // Uses the same mapTitleKey as a saved-address tap, so the caller
                            // reads both kinds of choice the same way, but here the value comes
                            // from getDetailAddress.
                            intent.putExtra(AppConstants.LocationConstants.mapTitleKey, list.get(position).getDetailAddress());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

                }
            }
        }

    }

    /**
     * Left empty; this activity only issues keyword searches through searchPOIAsyn.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
