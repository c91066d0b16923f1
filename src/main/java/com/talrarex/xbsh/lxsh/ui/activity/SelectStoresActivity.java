/*
 * Lists storefronts fetched with type "3" and lets the user pick one, returning the pick to the
 * caller through setResult. Each store gets a straight-line distance from the stored current
 * location, and the list is passed through MapUtils.sortStorefrontsByDistance before it reaches
 * the adapter. initView binds the views and initData starts the request and wires the adapter. On
 * a request failure the network-error layout is posted, and its retry listener shows loading and
 * repeats the same request, so a failure can loop through retries. The many status helpers all
 * forward to StatusHelper with this activity as the host.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import com.talrarex.xbsh.lxsh.action.StatusHelper;
import app.status.StatusHost;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.ui.adapter.StoreListAdapter;
import app.util.MapUtils;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择门店
 */
public final class SelectStoresActivity extends BaseActivity implements StatusHost {

    /**
     * Assigned in initView; initData dereferences it, so the lookup has to have run first.
     */
    public RecyclerView storeList;

    private StoreListAdapter storeAdapter;
    private StatusLayout statusLayout;

    /**
     * Builds a request for StorefrontListApi with the given type and sends it with s. The
     * anonymous callback receives the parsed array in F and the failure in B0.
     */
    private void loadStorefronts(String type) {
        k_2 request = b_2.j(this).a(new StorefrontListApi().setType(type));
        request.s(new a_2<HttpDataArray<StorefrontListApi.Bean>>(this) {
            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<StorefrontListApi.Bean> result) {
                List<StorefrontListApi.Bean> storeLists = result.getObj();
                //计算距离
                ArrayList<StorefrontListApi.Bean> beans = new ArrayList<>();

                for (int i = 0; i < storeLists.size(); i++) {
                    StorefrontListApi.Bean bean = storeLists.get(i);
                    // Only the latitude strings are tested for emptiness, on both the store side
                    // and the current-location side; either being empty gives a distance of 0.
                    if (storeLists.get(i).getLatitude().equals("") || AppConstants.LocationConstants.latitudeKey.equals("")) {
                        bean.setKm(0);
                    } else {
                        // The store's second coordinate is read from getAccuracy. Each string is
                        // parsed with 0.0 passed as the default.
                        float distance = AMapUtils.calculateLineDistance(
                                MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(storeLists.get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(storeLists.get(i).getAccuracy(), 0.0)),
                                new LatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0.0), NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0.0)));
                        // AMapUtils.calculateLineDistance returns meters, so setKm stores rounded
                        // meters; 1234.6 becomes 1235.
                        bean.setKm(Math.round(distance));
                    }
                    beans.add(bean);
                }

                // The list built above, with a distance set on every entry, is what gets sorted
                // and shown.
                List<StorefrontListApi.Bean> listApis = MapUtils.sortStorefrontsByDistance(beans);
                // The check is on the raw response size. With an empty list the status layer
                // shows the empty hint instead of loading.
                if (result.getObj().size() > 0) {
                    // Loading is hidden only when data arrived. In the empty branch the loading
                    // layer stays in place and only a toast appears.
                    hideLoading();
                    storeAdapter.v1(listApis);
                } else {
                    showToastResId(R.string.store_page_null_data);
                }

            }

            // The base handling runs first. The error layout is then posted, so retries restart
            // from that layout.
            @Override
            public void B0(Exception e) {
                super.B0(e);
                retryLoadStores();
            }

            @Override
            public void d0(Call call) {

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    public void initData() {
        showLoading();
        // The same type "3" is used by the retry path in reloadStores.
        loadStorefronts("3");

        //设置门店适配器
        storeAdapter = new StoreListAdapter();
        storeList.setLayoutManager(new LinearLayoutManager(this) {
        });
        storeList.setAdapter(storeAdapter);

        // On a row tap, the tapped store's pid and name are returned under the AppUrls.BundleKeys
        // keys and the screen closes.
        storeAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View itemView, int position) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(AppUrls.BundleKeys.pidKey, storeAdapter.getData().get(position).getPid())
                        .putExtra(AppUrls.BundleKeys.storeNameKey, storeAdapter.getData().get(position).getStore_name())
                );
                finish();
            }
        });
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
        storeList = findViewById(R.id.recy_select_store);
    }

    /**
     * Supplies the status layout to the StatusHost contract; it stays null until initView runs.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public void showStatusAll(int imageId, int textId, int buttonId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, imageId, textId, buttonId, listener);
    }

    @Override
    public void hideLoading() {
        StatusHelper.hideLoading(this);
    }

    @Override
    public void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    @Override
    public void showLoading() {
        StatusHelper.showLoading(this);
    }

    public void showToastResId(int id) {
        StatusHelper.showToast(this, id);
    }

    /**
     * Same effect as hideLoading.
     */
    public void hideStatusLayout() {
        StatusHelper.hideLoading(this);
    }

    public void showStatusIconRetry(Drawable icon, final CharSequence message, final StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, icon, message, listener);
    }

/**
 * get不到数据会调用
 */
    private void reloadStores() {
        // The retry listener shows loading again and repeats the type "3" request.
        showEmptyView(layout -> {
            showLoading();
            loadStorefronts("3");
        });
    }

    /**
     * Despite the name, this shows the same network-error layout as showErrorView.
     */
    public void showEmptyView(final StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Same effect as showToastResId; it shows a toast rather than a status layout.
     */
    public void showStatusText(int id) {
        StatusHelper.showToast(this, id);
    }

    public void showStatusIconMessage(Drawable icon, CharSequence hint, CharSequence message, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, icon, hint, message, listener);
    }

    public void showStatusTwoTexts(int hint_text, int retry_text, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, hint_text, retry_text, listener);
    }

    public void showErrorView(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Defers reloadStores through post instead of changing the layout directly inside the failure
     * callback.
     */
    public void retryLoadStores() {
        post(() -> {
            reloadStores();
        });
    }
}
