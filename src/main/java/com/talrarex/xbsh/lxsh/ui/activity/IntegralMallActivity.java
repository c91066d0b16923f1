/*
 * Drives the points-mall screen: a banner carousel, a five-tab fragment pager, a four-column
 * category grid and the user's points total. Loading runs as a chain. loadBannerList shows loading
 * and fetches banners. That response rebuilds the tab fragments and pager, then requests
 * categories. The categories response requests points, and the points response ends the refresh
 * and hides loading. A failure at any step posts a network-error status whose retry restarts the
 * chain from the banners. onResume also requests points by itself, outside the chain.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;
import com.talrarex.xbsh.lxsh.http.api.FindGoodsTypeApi;
import com.talrarex.xbsh.lxsh.http.api.IntegralGroomgoodsApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import app.base.BaseActivity;
import app.constants.AppUrls;
import app.status.StatusHost;
import app.ui.adapter.GoodsTypeSimpleAdapter;
import app.home.HomeFragment;
import app.home.IntegralMallFragment;
import app.util.ImageLoader;

import java.util.ArrayList;

import okhttp3.Call;

public class IntegralMallActivity extends BaseActivity
        implements StatusHost  {


    public XBanner banner;
    public TextView searchView;

    /**
     * Retry handler given to showNetworkError; it restarts the whole chain from the banner
     * request.
     */
    public void retryLoad(StatusLayout statusLayout) {
        showLoading();
        loadBannerList();
    }

    /**
     * Replaced with a new list on each banner response; it must hold exactly as many fragments as
     * tabTitles has entries, because the pager adapter counts by titles but indexes into this
     * list.
     */
    private ArrayList<Fragment> fragments;
    public SwipeRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private final String[] categoryNames = {
            "日用百货",
            "美妆饰品",
            "家具纺织",
            "车饰用品",
            "户外运动",
            "箱包皮具",
            "精品服饰",
            "生鲜零食",
    };
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public RecyclerView goodsTypeRecycler;
    public GoodsTypeSimpleAdapter typeAdapter;
    public TextView addressView;
    public boolean hasBanner = false;
    /**
     * Five titles, matching the five fragments built in loadBanners in the same order.
     */
    private String[] tabTitles = {"全部", "我能兑换", "0-3万", "3-5万", "5万分以上",};
    /**
     * Stays empty until a points response arrives, so a category click before then passes "" as
     * the points value.
     */
    public String myPoints = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }


    @Override
    public void initData() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips showLoading and goes straight to the banner request; the
                // spinner is cleared by the points callback at the end of the chain.
                IntegralMallActivity.reloadBanners(IntegralMallActivity.this, AppUrls.BannerUrls.LIST);
            }
        });
        banner.u(new XBanner.f_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                ImageLoader.loadImage(getContext(), (ImageView) view, ((BannerListApi.Bean) model).getPhoto());
            }
        });
        banner.M(new IntegralMallBannerClickListener(this));
        // A one-element list with an empty Bean, the same input the empty-response branch of
        // loadBanners uses, so the banner starts in the same state as when the server returns no
        // banners.
        ArrayList<BannerListApi.Bean> banners = new ArrayList<>();
        banners.add(new BannerListApi.Bean());
        banner.C(R.layout.item_banner_home, banners);
        banner.S(false);

        typeAdapter = new GoodsTypeSimpleAdapter(R.layout.item_comvenience_store_top);
        // Four columns, so for example ten categories lay out as rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        goodsTypeRecycler.setLayoutManager(layoutManager);
        goodsTypeRecycler.setAdapter(typeAdapter);

        typeAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // Passes the fixed type "4" (the same type loadCategories queries), the tapped
                // category's pid, an empty string, and the points loaded so far.
                HomeFragment.startLaundryActivity(IntegralMallActivity.this, "4", typeAdapter.getData().get(position).getPid(), "", myPoints);

            }
        });

        // Starts the load chain once the listeners and adapters above are in place, so every
        // callback finds its views ready.
        loadBannerList();
    }

    @Override
    public void initView() {
        // initView must run before initData, which dereferences every view found here.
        goodsTypeRecycler = findViewById(R.id.recycler_jfsc_class);
        tabLayout = findViewById(R.id.tl_8);
        addressView = findViewById(R.id.tv_address);
        refreshLayout = findViewById(R.id.home_refresh_layout);
        viewPager = findViewById(R.id.viewpager);
        banner = findViewById(R.id.xbanner);
        searchView = findViewById(R.id.tv_seartch);
        statusLayout = findViewById(R.id.hl_status_hint);

        setOnClickListener(addressView);
    }


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                openActivity(IntegralMallOrderListActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        // Points are requested on every resume so the total shown is refreshed after returning
        // from another screen.
        super.onResume();
        //请求积分
        loadPoints();
        banner.Y();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.Z();
    }

    /**
     * Static bridges let the anonymous callbacks call the private loaders on a given activity.
     */
    public static void requestPoints(IntegralMallActivity activity) {
        activity.loadPoints();
    }

    public static void requestCategories(IntegralMallActivity activity) {
        activity.loadCategories();
    }

    /**
     * Reload
     */
    public static void reloadBanners(IntegralMallActivity activity, String type) {
        activity.loadBanners(type);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Indexes the fragments list by the same position used for titles; a shorter list
            // would throw here.
            return (Fragment) IntegralMallActivity.getFragments(IntegralMallActivity.this).get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles array, not from the fragments list.
            return IntegralMallActivity.getTabTitles(IntegralMallActivity.this).length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return IntegralMallActivity.getTabTitles(IntegralMallActivity.this)[position];
        }
    }

    public static ArrayList getFragments(IntegralMallActivity activity) {
        return activity.fragments;
    }

    public static ArrayList setFragments(IntegralMallActivity activity, ArrayList fragments) {
        activity.fragments = fragments;
        return fragments;
    }

    public static String[] getTabTitles(IntegralMallActivity activity) {
        return activity.tabTitles;
    }

    private void retryStatus(StatusLayout statusLayout) {
        // 显示加载进度
        // Display loading progress
        showLoading();

        // 重新加载轮播图数据
        // Reload carousel data
        loadBannerList();


    }

    // 显示带重试的错误状态
    // Display error status with retry
    private void showEmptyStatus() {
        // Registers retryLoad as the retry action, so retry restarts at the banner request.
        showNetworkError(this::retryLoad);
    }

    public void loadBannerList() {
        showLoading();
        loadBanners(AppUrls.BannerUrls.LIST);
    }

    /**
     * Request banner information
     */
    private void loadBanners(String type) {
        // Requests banners of the given type; the response drives the rest of the chain rather
        // than only the carousel.
        k_2 queryBannerApi = b_2.j(this)
                .a(new BannerListApi()
                        .setType(type));

        queryBannerApi.s(new a_2<HttpDataArray<BannerListApi.Bean>>(this) {
            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<BannerListApi.Bean> response) {
                // A non-empty list is shown as returned and hasBanner is set; otherwise the banner
                // falls back to the one-empty-Bean list.
                if (response.getObj().size() > 0) {
                    hasBanner = true;
                    banner.C(R.layout.item_banner_home, response.getObj());
                    banner.S(true);
                } else {
                    hasBanner = false;
                    ArrayList<BannerListApi.Bean> banners = new ArrayList<>();
                    banners.add(new BannerListApi.Bean());
                    banner.C(R.layout.item_banner_home, banners);

                    banner.S(false);
                }
                // The tabs are rebuilt on every banner response, including pull-to-refresh, so
                // earlier fragment instances are dropped with the old list.
                setFragments(IntegralMallActivity.this, new ArrayList<>());
                getFragments(IntegralMallActivity.this).add(IntegralMallFragment.newInstance(AppUrls.TabKeys.ALL_TAB));
                getFragments(IntegralMallActivity.this).add(IntegralMallFragment.newInstance(AppUrls.TabKeys.CAN_EXCHANGE));
                getFragments(IntegralMallActivity.this).add(IntegralMallFragment.newInstance(AppUrls.TabKeys.TAB_0_3W));
                getFragments(IntegralMallActivity.this).add(IntegralMallFragment.newInstance(AppUrls.TabKeys.TAB_3_5W));
                getFragments(IntegralMallActivity.this).add(IntegralMallFragment.newInstance(AppUrls.TabKeys.TAB_5W_UP));

                // The adapter is attached only after the fragments list is filled, because getItem
                // and getCount read it straight away.
                viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
                tabLayout.setViewPager(viewPager);
                // The limit equals the tab count (5), so every page is kept alive instead of being
                // rebuilt when it scrolls out of view.
                viewPager.setOffscreenPageLimit(getTabTitles(IntegralMallActivity.this).length);

                // Categories load only after the banner step succeeds; if banners fail, the
                // category grid and points stay unloaded until a retry.
                requestCategories(IntegralMallActivity.this);

            }

            @Override
            public void d0(Call call) {
            }

            @Override
            public void B0(Exception e) {
                // A banner failure stops the chain and shows the retry status.
                showEmptyDelayed();
            }
        });
    }

    /**
     * Request points information
     */
    private void loadPoints() {
        // Sends the token with the request, typed by the string resource INTEGRAL_KEY.
        k_2 getPoint = b_2.j(this)
                .a(new IntegralGroomgoodsApi()
                        .applyToken()
                        .setType(getString(AppUrls.TabKeys.INTEGRAL_KEY)));

        getPoint.s(new a_2<HttpData<IntegralGroomgoodsApi.Bean>>(this) {

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpData<IntegralGroomgoodsApi.Bean> response) {
                // Stores the points as a string, so for example a value of 1200 becomes "1200" for
                // later category clicks.
                myPoints = response.getObj().getIntrgral()+"";
                searchView.setText("我的积分：" + response.getObj().getIntrgral());
                // This is the last step of the chain, so it ends both the pull-to-refresh spinner
                // and the loading state.
                refreshLayout.setRefreshing(false);
                hideLoading();
            }

            @Override
            public void d0(Call call) {
            }

            @Override
            public void B0(Exception e) {
                // Unlike the other error handlers, this one calls the base handler before clearing
                // the spinner and showing the retry status.
                super.B0(e);
                refreshLayout.setRefreshing(false);
                showEmptyDelayed();

            }
        });
    }

    /**
     * Load goods class
     */
    private void loadCategories() {
        // Fixed type "4", the same value sent with category clicks.
        k_2 queryType = b_2.j(this)
                .a(new FindGoodsTypeApi()
                        .setType("4"));

        queryType.s(new a_2<HttpDataArray<FindGoodsTypeApi.Bean>>(IntegralMallActivity.this) {

            @Override
            public void S0(Call call) {
            }

            @Override
            public void d0(Call call) {

            }

            @Override
            public void F(HttpDataArray<FindGoodsTypeApi.Bean> response) {
                // Hands the returned categories to the adapter, then continues the chain with the
                // points request.
                typeAdapter.v1(response.getObj());
                requestPoints(IntegralMallActivity.this);
            }

            @Override
            public void B0(Exception e) {
                showEmptyDelayed();
            }

        });
    }

    /**
     * Passes showEmptyStatus to post instead of calling it directly inside the network error
     * callbacks.
     */
    public void showEmptyDelayed() {
        post(() -> {
            showEmptyStatus();
        });
    }

}
