/*
 * Shows goods in a two-column staggered grid and opens a goods detail page in a browser screen
 * when an item is tapped. The type given to newInstance picks the path. Type "3" first fetches
 * storefronts, ranks them by distance from the stored current location, marks the first and loads
 * goods for its pid. Every other type loads goods for that type with no store id. The fragment
 * subscribes to EventBus and repeats the same load whenever an EmptyModel event arrives.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GroomAllApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.BrowserShopActivity;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.EmptyModel;
import app.ui.adapter.ShoppingListAdapter;
import app.util.MapUtils;
import app.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe 购物列表
 **/
public final class ShoppingListFragment extends BaseFragment<BaseActivity> {
    public static String TYPE_KEY = "ShoppingListFragmentType";
    private ShoppingListAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Static bridge the storefront callback uses to start loadGroomList for the chosen store's
     * pid.
     */
    public static void loadGroom(ShoppingListFragment fragment, String type, String store_id) {
        fragment.loadGroomList(type,store_id);
    }

    public static ShoppingListAdapter getAdapter(ShoppingListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {
        // Guarded because EventBus rejects registering a subscriber that is already registered.
        // The matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return R.layout.shopping_list_fragment;
    }

    public View errorView;
    public View emptyView;

    /**
     * Inflates the views for an empty result and a failed request, using recyclerView only for
     * layout params (attachToRoot false). Both click handlers are empty, so taps on these views do
     * nothing.
     */
    private void initEmptyAndErrorViews() {
        emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        TextView tisTv=emptyView.findViewById(R.id.tv_tis);

        tisTv.setText("暂无此类商品哦！");

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        TextView tisTvError=errorView.findViewById(R.id.tv_tis);

        tisTvError.setText("网络出问题了，请检查网络");

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initData() {

        //添加到适配器，显示加载中的布局
        adapter.g1(createLoadingView());
        // Relies on adapter having been created in initView. The TYPE_KEY value is mapped to two
        // values for the detail page: "1" gives type "1" and type2 "1", "2" gives "3" and "3", and
        // "3" gives "2" and "2". Any other value leaves both empty.
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                String type = "";
                String type2 = "";
                if (getString(ShoppingListFragment.TYPE_KEY).equals("1")) {
                    type = "1";
                } else if (getString(ShoppingListFragment.TYPE_KEY).equals("2")) {
                    type = "3";
                } else if (getString(ShoppingListFragment.TYPE_KEY).equals("3")){
                    type = "2";
                }
                if(!getString(ShoppingListFragment.TYPE_KEY).equals("1")){
                    if (getString(ShoppingListFragment.TYPE_KEY).equals("2")) {
                        type2 = "3";
                    } else if (getString(ShoppingListFragment.TYPE_KEY).equals("3")){
                        type2 = "2";
                    }
                }else{
                    type2="1";
                }
                // The URL joins the tapped item's goods id, spe, specifications, the mapped type
                // and the store id, and ends with a token parameter that has no value. For
                // example, TYPE_KEY "2" puts "&type=3" in the URL and passes type2 "3".
                BrowserShopActivity.start(getAttachActivity(), AppUrls.goodsDetailUrl + getAdapter(ShoppingListFragment.this).getData().get(position).getGoodsId()+"&spe="+getAdapter(ShoppingListFragment.this).getData().get(position).getSpecificationsDetails()+"&specifications="+getAdapter(ShoppingListFragment.this).getData().get(position).getSpecifications()+"&type="+type+"&store_id="+getAdapter(ShoppingListFragment.this).getData().get(position).getStoreId()+"&token=",type2,getAdapter(ShoppingListFragment.this).getData().get(position).getStoreId());
            }


        });

    }

    /**
     * Runs on the main thread for each posted EmptyModel and makes the same load choice as
     * initView, so the list is fetched again with the current type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyModel data) {

        if(getString(ShoppingListFragment.TYPE_KEY).equals("3")){
            loadStorefronts("3");
        }else{
            loadGroomList(getString(ShoppingListFragment.TYPE_KEY),null);
        }

    }

    private View createLoadingView() {
        View loadingView = getLayoutInflater().inflate(R.layout.recycler_loading, recyclerView, false);
        return loadingView;
    }

    public static ShoppingListFragment newInstance(String type) {
        ShoppingListFragment fragment = new ShoppingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recy_fragment_shopping);

        adapter = new ShoppingListAdapter();

        StaggeredGridLayoutManager linearLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // For type "3" the goods request waits until the storefront request has picked a store id.
        // Every other type requests goods at once with a null store id.
        if(getString(ShoppingListFragment.TYPE_KEY).equals("3")){
            loadStorefronts("3");
        }else{
            loadGroomList(getString(ShoppingListFragment.TYPE_KEY),null);
        }
        // 初始化两种特殊状态的视图
        initEmptyAndErrorViews();
    }


    private void loadGroomList(String type, String storeId) {
        b_2.j(this).a(new GroomAllApi().setStoreType(type).setStoreId(storeId))
                .s(new a_2<HttpDataArray<GroomAllApi.Bean>>(this) {

            @Override
            public void B0(Exception e) {
                super.B0(e);
                // After the base handling, the prepared errorView is passed to the adapter.
                getAdapter(ShoppingListFragment.this).g1(errorView);
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<GroomAllApi.Bean> result) {
                // An empty list first passes emptyView to the adapter. The list itself is passed
                // in either case.
                if(result.getObj().size()<=0){
                    getAdapter(ShoppingListFragment.this).g1(emptyView);
                }
                getAdapter(ShoppingListFragment.this).v1(result.getObj());
            }

            @Override
            public void d0(Call call) {
            }
        });
    }

    private void loadStorefronts(String type) {
        b_2.j(this).a(new StorefrontListApi().setType(type))
                .s(new a_2<HttpDataArray<StorefrontListApi.Bean>>(this) {

            @Override
            public void B0(Exception e) {
                super.B0(e);
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<StorefrontListApi.Bean> result) {
                List<StorefrontListApi.Bean> dataList = result.getObj();

                ArrayList<StorefrontListApi.Bean> dataSource = new ArrayList<>();

                // The loop sets km on the beans from the response itself, adding the same
                // references to dataSource.
                for (int i = 0; i < dataList.size(); i++) {

                    // 仅当店铺纬度与当前纬度都不为空时 计算本地距离
                    StorefrontListApi.Bean mListApi = dataList.get(i);
                    // Distance is computed only when both the storefront latitude and the stored
                    // current latitude are non-empty; otherwise km is 0. The store point uses
                    // getLatitude and getAccuracy, unparseable text becomes 0.00, and the
                    // straight-line distance is rounded to a whole number.
                    if (!dataList.get(i).getLatitude().equals("") &&
                            !AppConstants.LocationConstants.latitudeKey.equals("")) {
                        mListApi.setKm(Math.round(AMapUtils.calculateLineDistance(
                                MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(dataList.get(i).getLatitude(), 0.00),
                                        NumberUtils.parseDoubleOrDefault(dataList.get(i).getAccuracy(), 0.00)),
                                new LatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0.00),
                                        NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0.00)))));
                    } else {
                        mListApi.setKm(0);
                    }
                    dataSource .add(mListApi);

                }
                // Only the first entry after sorting is marked with setSTure(true) and used for
                // the goods request. An empty storefront list sends no goods request.
                List<StorefrontListApi.Bean> it = MapUtils.sortStorefrontsByDistance(dataSource);
                if (it.size() > 0) {
                    it.get(0).setSTure(true);
                    loadGroom(ShoppingListFragment.this,getString(ShoppingListFragment.TYPE_KEY),it.get(0).getPid());
                }
            }

            @Override
            public void d0(Call call) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId, so a destroyed fragment stops receiving
        // EmptyModel events.
        EventBus.getDefault().unregister(this);
    }
}
