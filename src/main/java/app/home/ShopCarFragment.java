/*
 * Shows the shopping cart as a tabbed pager of cart-list pages and talks to those pages only
 * through EventBus. initView binds the views, then initData builds the page list and tab titles
 * from the fragment arguments and the user's tuan flag, and starts a one-shot location request.
 * Pages report their contents back through CartItemsHolder, ItemInfo and CartListHolder events.
 * This fragment answers with TextHolder, NamedFlag and CartDeleteEvent posts keyed by
 * selectedType. onResume adds or removes the fourth page when the tuan flag has changed, and
 * settlement starts SubmitOrdersActivity with the selected ids.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ShopCarActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.base.BaseFragment;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.constants.UserInfoProvider;
import app.model.CartDeleteEvent;
import app.model.CartItemsHolder;
import app.model.CartListHolder;
import app.model.ItemInfo;
import app.model.NamedFlag;
import app.model.TextHolder;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;
import app.status.StatusHost;
import app.ui.dialog.MessageDialog;
import app.shopcar.fragment.ShopCarListFragment;
import app.shopcar.fragment.ShopCarListFragment2;
import app.shopcar.fragment.ShopCarListFragment3;
import app.shopcar.fragment.ShopCarListFragment4;
import app.util.DataUtils;
import app.util.NumberUtils;
import app.util.TextColorUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;
import d.n.b.f_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ShopCarFragment extends BaseFragment<HomeActivity> implements StatusHost {

    /**
     * Tag for the location log lines; getLogTag also exposes it.
     */
    private static String logTag = "qqqqqqqqqqqqqqqqqqqqq";

    /**
     * Pages shown by the pager. Their order must match tabTitles, because CartPagerAdapter reads
     * its count from one and its pages from the other.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Titles for the tab strip. The array length is the pager's page count, so it must always have
     * the same size as fragments.
     */
    private String[] tabTitles;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout bottomShopLayout,
            allPriceLayout, allDeleteLayout;
    public TextView discountText,
            allPriceText,
            settlementText;
    public CheckBox allCheckBox;

    /**
     * Cart type of the current page, 0 to 3. In the tabbed mode pages are added with types "0" to
     * "3" in position order, so the page position doubles as the type. This value becomes the key
     * in every NamedFlag, TextHolder match and CartDeleteEvent.
     */
    public int selectedType = 0;
    private StatusLayout statusLayout;

    /**
     * True while the bottom bar shows the delete panel instead of the price panel; onRightClick
     * and onCartChangedEvent switch it.
     */
    public boolean editMode = false;

    /**
     * Copy of the items from the last CartItemsHolder event. Settlement and delete read their
     * selected ids from it, and resetCartSelection empties it.
     */
    public List<MeiYiShopCardApi.Bean.CartListBean> cartList = new ArrayList<>();

    /**
     * Static, so one value is shared by every instance. Settlement for type 1 is refused while it
     * is empty and no store id came in the arguments.
     */
    public static String convenienceStoreId = "";

    /**
     * Rebuilt in initData and again in onResume whenever the set of pages changes.
     */
    public CartPagerAdapter pagerAdapter;

    /* ================= 高德定位相关成员变量 ================= */

    // 声明AMapLocationClient类对象
    public AMapLocationClient locationClient;
    // 声明定位参数
    public AMapLocationClientOption locationOption;
    // 声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {

        // Called by the location client. The client is set to fire once, so this normally runs one
        // time per initLocation call.
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result is ignored, so the shared location constants keep their earlier
            // values.
            if (null != location) {

                // Error code 0 means success. Only then are the coordinates and the place name
                // copied into the shared constants.
                if (location.getErrorCode() == 0) {
                    Log.i(logTag, "当前定位结果来源-----" + location
                            .getLocationType());//获取当前定位结果来源
                    Log.i(logTag, "纬度 ----------------" + location
                            .getLatitude());//获取纬度
                    Log.i(logTag, "经度-----------------" + location
                            .getLongitude());//获取经度
                    Log.i(logTag, "精度信息-------------" + location
                            .getAccuracy());//获取精度信息
                    Log.i(logTag, "地址-----------------" + location
                            .getAddress());//地址
                    Log.i(logTag, "国家信息-------------" + location
                            .getCountry());//国家信息
                    Log.i(logTag, "省信息---------------" + location
                            .getProvince());//省信息
                    Log.i(logTag, "城市信息-------------" + location
                            .getCity());//城市信息
                    Log.i(logTag, "城区信息-------------" + location
                            .getDistrict());//城区信息
                    Log.i(logTag, "街道信息-------------" + location
                            .getStreet());//街道信息
                    Log.i(logTag, "街道门牌号信息-------" + location
                            .getStreetNum());//街道门牌号信息
                    Log.i(logTag, "城市编码-------------" + location
                            .getCityCode());//城市编码
                    Log.i(logTag, "地区编码-------------" + location
                            .getAdCode());//地区编码
                    Log.i(logTag, "当前定位点的信息-----" + location
                            .getAoiName());//获取当前定位点的AOI信息

                    // Coordinates are stored as strings built by concatenation, for example 31.2
                    // becomes "31.2".
                    AppConstants.LocationConstants.latitudeKey =
                            location.getLatitude() + "";// 设置纬度
                    AppConstants.LocationConstants.longitudeKey =
                            location.getLongitude() + "";// 设置经度
                    AppConstants.LocationConstants.addressKey =
                            location.getAoiName();//获取当前定位点的AOI信息

                } else {
                    //定位失败
                    AppConstants.LocationConstants.addressKey =
                            AppConstants.LocationConstants.cityName;
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }


            }
        }
    };

    /* ================= 构造与基础生命周期 ================= */


    public static ShopCarFragment newInstance(
            String typeString, String beanString, String arg,
            OrderNextApi.Bean orderBean
    ) {

        // The four values are stored in the arguments bundle and read back in initData, onResume
        // and onClick through getString and getSerializable.
        ShopCarFragment fragment = new ShopCarFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable(AppUrls.BundleKeys.orderBeanKey, orderBean);

        bundle.putString(AppConstants.ShopCarConstants.typeKey, typeString);

        // Selects the single page to show when the type argument is not typeOne: "1" gives type 2,
        // "2" gives type 1, "3" gives type 0 and "5" gives type 3.
        bundle.putString("AppLaundryActivity", beanString);

        // Store id passed on to the type 1 page and to settlement. A non-empty value takes
        // priority over convenienceStoreId.
        bundle.putString(AppUrls.BundleKeys.storeKey, arg);

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Returns the inverse of the base class answer for whether the title bar is hidden.
     */
    @Override
    public boolean shouldHideBar() {
        return !super.shouldHideBar();
    }

    /*所有选中商品的id，以逗号拼接*/
    public String buildCartIds(List<MeiYiShopCardApi.Bean.CartListBean> list) {
        // Collects the pid of every item whose isTure flag is set, keeping list order.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTure()) ids.add(list.get(i).getPid());
        }
        String goodsIds = "";
        // Joins the ids with commas. For ids a, b and c, step 0 gives "a", step 1 copies "a" and
        // then appends "," and "b", and step 2 gives "a,b,c". An empty selection returns "".
        for (int i = 0; i < ids.size(); i++) {
            StringBuilder buffer = new StringBuilder();
            if (i != 0) {
                buffer.append(goodsIds);
                goodsIds = ",";
            }
            goodsIds = buffer.append(goodsIds).append(ids.get(i)).toString();
        }
        return goodsIds;
    }

    public void initLocation() {
        //初始化client
        try {
            // The constructor is wrapped in try/catch. On failure the client stays null and the
            // method returns before any option is set, so no location is requested.
            locationClient = new AMapLocationClient(getAttachActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationClient == null) {
            return;
        }
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(true);
        // 不允许模拟位置
        locationOption.setMockEnable(false);

        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /*所有选中得商品价格总和*/
    public String calculateTotalPrice(List<MeiYiShopCardApi.Bean.CartListBean> list) {
        // Sums price times quantity over selected items using NumberUtils' precise add and
        // multiply. An empty promotion price falls back to the normal price, and text that does
        // not parse counts as 0. For example, price "10" with promotion "" and quantity 3 adds 30,
        // and promotion "8" with quantity 2 adds 16, giving 46 before two-decimal formatting.
        Double f1 = 0d;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTure()) {
                f1 = NumberUtils.addPrecise(f1, NumberUtils.multiplyPrecise(
                        list.get(i).getPromotionPrice().equals("") ? NumberUtils.parseDoubleOrDefault(list.get(i).getPrice(), 0d) : NumberUtils.parseDoubleOrDefault(list.get(i).getPromotionPrice(), 0d)
                        , NumberUtils.parseDoubleOrDefault(list.get(i).getQuantity() + "", 0d)
                ));
            }
        }
        return NumberUtils.formatTwoDecimals(f1);
    }

    /*所有选中得商品数量*/
    public int countSelectedQuantity(List<MeiYiShopCardApi.Bean.CartListBean> list) {
        // Adds the quantities of selected items, so two selected lines with quantities 2 and 3
        // give 5, not 2.
        int numbers = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTure()) numbers = numbers + list.get(i).getQuantity();
        }
        return numbers;
    }

    /**
     * 判断 是否全选
     */
    public boolean isAllChecked(List<MeiYiShopCardApi.Bean.CartListBean> list) {
        // Counts selected items and compares the count with the list size. An empty list gives 0
        // == 0 and so reports true.
        int allInt = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTure()) allInt++;
        }
        if (allInt == list.size()) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangedEvent(ItemInfo event) {
        // Id "1" means the page finished loading. Any other id asks for a full reload of every
        // cart type.
        if (event.getId().equals("1")) {
            hideLoading();
            // The page's type arrives in the event name. Only a page whose type equals
            // selectedType may change the bottom bar, so a background page finishing its load
            // cannot hide the bar of the visible one.
            if (event.getName().equals(selectedType + "")) {

                // Detail "1" shows the bottom bar and leaves edit mode. Anything else hides the
                // bar and clears the right title.
                if (event.getDetail().equals("1")) {
                    bottomShopLayout.setVisibility(View.VISIBLE);
                    editMode = false;
                    setRightTitle("管理");
                    allPriceLayout.setVisibility(View.VISIBLE);
                    allDeleteLayout.setVisibility(View.GONE);
                } else {
                    bottomShopLayout.setVisibility(View.GONE);
                    setRightTitle("");
                }
            }

        } else {
            // Posted to the view's queue instead of running at once.
            post(() -> reloadCart());
        }
    }

    /**
     * Passes postCartQueries to showNetworkError as its layout callback, so the four cart queries
     * go out only when that callback runs.
     */
    private void reloadCart() {
        // 设置网络错误提示
        showNetworkError(layout -> postCartQueries(layout));
    }

    /**
     * Posts one TextHolder per cart type so that every page reloads. This fragment also subscribes
     * to TextHolder, so each post also runs resetCartSelection here, four times in all.
     */
    private void postCartQueries(StatusLayout layout) {
        showLoading();
        // 便利店
        EventBus.getDefault().post(new TextHolder("1"));
        // 美依洗衣
        EventBus.getDefault().post(new TextHolder("0"));
        // 面包房
        EventBus.getDefault().post(new TextHolder("2"));
        // 兑换专区
        EventBus.getDefault().post(new TextHolder("3"));
    }

    /*全选中得商品*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAllEvent(CartListHolder event) {
        // A checked box means everything was selected, so any item change clears it. Otherwise the
        // box is set only when the page's list is fully selected, which by isAllChecked includes
        // an empty list.
        if (allCheckBox.isChecked()) {
            allCheckBox.setChecked(false);
        } else {
            if (event != null && isAllChecked(event.getCartItems()))
                allCheckBox.setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartTypeEvent(TextHolder event) {
        // Every TextHolder post, including those this fragment makes on a tab change or reload,
        // clears the selection, totals and cartList here.
        resetCartSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartListEvent(CartItemsHolder event) {
        // Totals are recomputed from the event's list and are not added to the old values, so the
        // last event always wins. Selected quantities 2 and 3 show "(5)".
        allPriceText.setText("￥" + calculateTotalPrice(event.getCartItems()) + "");
        settlementText.setText("去结算" + "(" + countSelectedQuantity(event.getCartItems()) + ")");
        cartList.clear();
        cartList.addAll(event.getCartItems());
    }

    @Override
    public int getLayoutId() {
        // Registration happens here and not in onCreate. The isRegistered check stops a second
        // call from registering twice, and onDestroy is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return R.layout.shop_car_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Must run before initData and before any event arrives, because the handlers use these
        // views without a null check.
        bottomShopLayout = findViewById(R.id.rel_bom_shop);
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
        allPriceLayout = findViewById(R.id.rel_all_price);
        allDeleteLayout = findViewById(R.id.rel_all_delete);
        discountText = findViewById(R.id.tv_yz_mz);
        allCheckBox = findViewById(R.id.checkbox_all);
        settlementText = findViewById(R.id.tv_settlement);
        allPriceText = findViewById(R.id.tv_all_price);
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    /*购物车界面的适配器*/
    public class CartPagerAdapter extends FragmentPagerAdapter {

        /**
         * Pages come from the outer fragment's lists, so a change to fragments or tabTitles only
         * shows after a new adapter is set on the pager.
         */
        public CartPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles and not from fragments. A title without a page would
            // make getItem index past the end of fragments.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void initData() {
        showLoading();
        initLocation();
        fragments = new ArrayList<>();
        // A tuan flag of "1" adds the fourth tab title. The same flag decides whether the fourth
        // page is added below and whether onResume keeps it.
        if (UserInfoProvider.currentUserInfo().getTuan().equals("1")) {
            tabTitles = new String[]{"美依洗衣", "便利店", "面包房", "兑换专区"};
        } else {
            tabTitles = new String[]{"美依洗衣", "便利店", "面包房"};
        }
        // typeOne is the tabbed mode with every cart type. Any other type shows a single page
        // chosen by the "AppLaundryActivity" argument, with a back icon in the title bar.
        if (getString(AppConstants.ShopCarConstants.typeKey)
                .equals(AppConstants.ShopCarConstants.typeOne)) {

            tabLayout.setVisibility(View.VISIBLE);

            // The first argument is the page's cart type. The insertion order 0, 1, 2, 3 is what
            // makes page position equal to selectedType.
            fragments.add(ShopCarListFragment.newInstance(
                    "0", getString(
                            AppConstants.ShopCarConstants.typeKey), null));

            fragments.add(ShopCarListFragment2.newInstance("1",
                    getString(AppConstants.ShopCarConstants.typeKey),
                    null, null));

            fragments.add(ShopCarListFragment3.newInstance("2",
                    getString(AppConstants.ShopCarConstants.typeKey),
                    null));

            if (UserInfoProvider.currentUserInfo().getTuan().equals("1")) {
                if (fragments.size() != 4) {// 判断是否已添加兑换专区界面
                    fragments.add(ShopCarListFragment4.newInstance("3",
                            getString(
                                    AppConstants.ShopCarConstants.typeKey), null));
                }
            }

        } else {

            tabLayout.setVisibility(View.GONE);

            getTitleBar().setLeftIcon(ContextCompat.getDrawable(getAttachActivity(),
                    R.mipmap.arrow_ic));

            if (getString("AppLaundryActivity")
                    .equals("1")) {

                // In single-page mode the titles are replaced by one entry, so the count stays
                // equal to the one page added. selectedType is fixed because no page change
                // happens.
                tabTitles = new String[]{"面包房"};

                fragments.add(ShopCarListFragment3.newInstance("2",
                        getString(AppConstants.ShopCarConstants.typeKey),
                        (OrderNextApi.Bean) getSerializable(
                                AppUrls.BundleKeys.orderBeanKey)));

                selectedType = 2;

            } else if (getString("AppLaundryActivity").equals("3")) {

                tabTitles = new String[]{"美依洗衣"};

                fragments.add(
                        ShopCarListFragment.newInstance(
                                "0", getString(
                                        AppConstants.ShopCarConstants.typeKey),
                                (OrderNextApi.Bean) getSerializable(
                                        AppUrls.BundleKeys.orderBeanKey)));

                selectedType = 0;

            } else if (getString("AppLaundryActivity").equals("2")) {

                tabTitles = new String[]{"便利店"};

                // Only the type 1 page receives the store id from the arguments.
                fragments.add(ShopCarListFragment2.newInstance(
                        "1",
                        getString(AppConstants.ShopCarConstants.typeKey),
                        getString(AppUrls.BundleKeys.storeKey),
                        (OrderNextApi.Bean) getSerializable(
                                AppUrls.BundleKeys.orderBeanKey)));

                selectedType = 1;

            } else if (getString(
                    "AppLaundryActivity").equals("5")) {

                tabTitles = new String[]{"兑换专区"};

                fragments.add(ShopCarListFragment4.newInstance("3",
                        getString(AppConstants.ShopCarConstants.typeKey),
                        (OrderNextApi.Bean) getSerializable(
                                AppUrls.BundleKeys.orderBeanKey)));

                selectedType = 3;

            }
        }
        pagerAdapter = new CartPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager, tabTitles);

        // A limit of 4 keeps every page alive for up to four tabs, so switching tabs does not
        // recreate a page and lose its list.
        viewPager.setOffscreenPageLimit(4);

        setOnClickListener(R.id.tv_settlement, R.id.lin_all_check_w, R.id.tv_delete);

        // Fixed text, with digits highlighted by TextColorUtils.
        discountText.setText(TextColorUtils.highlightDigitsRed("已减12元，再买18元可减18元"));

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

                // Tapping the already selected tab only updates selectedType and does not post a
                // reload; a real change is handled by onPageSelected.
                selectedType = position;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the type first, because the TextHolder post next also triggers
                // resetCartSelection here, which posts a NamedFlag keyed by selectedType.
                selectedType = position;

                postCartTypeQuery(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_all_check_w:// 全选
                // The box toggles and a NamedFlag tells the page of the current type to select or
                // clear all its items. The page's following CartItemsHolder updates the totals.
                if (allCheckBox.isChecked()) {//取消全选
                    allCheckBox.setChecked(false);
                    EventBus.getDefault().post(new NamedFlag(
                            selectedType + "", false));
                } else {//全选
                    EventBus.getDefault().post(new NamedFlag(
                            selectedType + "", true));
                    allCheckBox.setChecked(true);
                }
                break;

            case R.id.tv_settlement:
                // Needs at least one selected unit, not just a non-empty list. Items present but
                // none ticked give the prompt toast.
                if (cartList.size() > 0 && countSelectedQuantity(cartList) > 0) {

                    if (!getString(AppUrls.BundleKeys.storeKey).equals("")) {

                        startSubmitOrders(getAttachActivity(),
                                buildCartIds(cartList), selectedType,
                                getString(AppUrls.BundleKeys.storeKey));

                    } else {
                        // Only type 1 needs a store. With no store id in the arguments and an
                        // empty convenienceStoreId, no order screen opens; other types go ahead
                        // with the possibly empty id.
                        if (selectedType == 1 && convenienceStoreId.equals("")) {
                            toast("当前无可用便利店");
                        } else {

                            startSubmitOrders(getAttachActivity(),
                                    buildCartIds(cartList), selectedType,
                                    convenienceStoreId);

                        }
                    }

                } else {
                    toast("请勾选购物商品");
                }

                break;
            case R.id.tv_delete:// 删除

                if (cartList.size() > 0 && countSelectedQuantity(cartList) > 0) {
                    new MessageDialog.ConfirmDialogBuilder(getAttachActivity())
                            .setTitle("提示")
                            .setMessage("确定删除当前勾选商品吗")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.ConfirmDialogListener() {
                                @Override
                                public void onCancel(f_2 dialog) {
                                }

                                @Override
                                public void onConfirm(f_2 dialog) {
                                    // The delete event carries the comma-joined selected ids and
                                    // the current type as a string. A selectedType outside 0 to 3
                                    // posts nothing.
                                    if (selectedType == 0) {
                                        EventBus.getDefault().post(
                                                new CartDeleteEvent(buildCartIds(
                                                        cartList), "0"));
                                    } else if (selectedType == 2) {
                                        EventBus.getDefault().post(
                                                new CartDeleteEvent(buildCartIds(
                                                        cartList), "2"));
                                    } else if (selectedType == 1) {
                                        EventBus.getDefault().post(
                                                new CartDeleteEvent(buildCartIds(
                                                        cartList), "1"));
                                    } else if (selectedType == 3) {
                                        EventBus.getDefault().post(
                                                new CartDeleteEvent(buildCartIds(
                                                        cartList), "3"));
                                    }

                                }
                            }).show();
                } else {
                    toast("请勾选删除商品");
                }

                break;

        }
    }

    @Override
    public void onLeftClick(View v) {
        // Leaves through ActivityStack.finishTo with ShopCarActivity instead of popping this
        // screen alone.
        ActivityStack.getInstance().finishTo(ShopCarActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tabbed mode stores the shop-car preference and adjusts its pages; single-page
        // mode does nothing on resume.
        if (getString(AppConstants.ShopCarConstants.typeKey)
                .equals(AppConstants.ShopCarConstants.typeOne)) {
            DataUtils.putString(AppConstants.shopCarKey, AppConstants.shopCarValue);
            // 兑换专区开关变化时重建分页
            if (UserInfoProvider.currentUserInfo().getTuan().equals("1")) {
                // The fourth page is already present, so the return skips the rebuild and the tab
                // reset below. On the first resume after initData this is the usual path.
                if (fragments.size() == 4) {
                    return;
                }
                Log.e("aefe", "buzou");
                // A fresh adapter is built, and the titles and pages are changed before
                // setAdapter, so the count read during setAdapter already matches.
                pagerAdapter = new CartPagerAdapter(getChildFragmentManager());
                tabTitles = new String[]{"美依洗衣", "便利店", "面包房", "兑换专区"};
                fragments.add(ShopCarListFragment4.newInstance("3",
                        getString(AppConstants.ShopCarConstants.typeKey), null));
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager, tabTitles);
            } else {
                Log.e("aefe", "" + fragments.size());
                if (fragments.size() != 4) {
                    return;
                }
                pagerAdapter = new CartPagerAdapter(getChildFragmentManager());
                Log.e("aefe", "buzou");
                tabTitles = new String[]{"美依洗衣", "便利店", "面包房"};
                // Removes the fourth page, type 3, so fragments shrinks to three and matches the
                // new three titles.
                fragments.remove(3);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager, tabTitles);
            }
            viewPager.setOffscreenPageLimit(4);
            // Reached only after a rebuild, since both branches return early otherwise. The view
            // goes back to the first tab.
            tabLayout.setCurrentTab(0);
        }
    }


    @Override
    public void onRightClick(View v) {
        // Toggles between the price panel and the delete panel. The title text says which action
        // the next tap will take.
        if (editMode) {
            setRightTitle("管理");
            editMode = false;
            allPriceLayout.setVisibility(View.VISIBLE);
            allDeleteLayout.setVisibility(View.GONE);
        } else {
            setRightTitle("完成");
            editMode = true;
            allPriceLayout.setVisibility(View.GONE);
            allDeleteLayout.setVisibility(View.VISIBLE);
        }
    }

    /*通知对应分页刷新*/
    public void postCartTypeQuery(int type) {
        // Posts the TextHolder for types 0 to 3 only; any other value posts nothing and so does
        // not reset the selection either.
        if (type == 0) {
            EventBus.getDefault().post(new TextHolder("0"));
        } else if (type == 2) {
            EventBus.getDefault().post(new TextHolder("2"));
        } else if (type == 1) {
            EventBus.getDefault().post(new TextHolder("1"));
        } else if (type == 3) {
            EventBus.getDefault().post(new TextHolder("3"));
        }
    }


    /**
     * 重置购物车选择状态
     */
    public void resetCartSelection() {
        // 让当前分页的所有Item取消选择
        EventBus.getDefault().post(new NamedFlag(selectedType + "", false));
        // 全选按钮复位
        allCheckBox.setChecked(false);

        // 总价
        allPriceText.setText("￥0.0");

        // 结算
        settlementText.setText("去结算(0)");

        // 清空当前列表数据
        cartList.clear();
    }

    /**
     * Returns the field itself, so callers see later changes and can change the array this
     * fragment uses.
     */
    public static String[] getTabTitles(ShopCarFragment paramShopCarFragment) {
        return paramShopCarFragment.tabTitles;
    }

    /**
     * Returns the live page list as a raw ArrayList, with the same shared-reference effect as
     * getTabTitles.
     */
    public static ArrayList getFragments(ShopCarFragment paramShopCarFragment) {
        return paramShopCarFragment.fragments;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static, so it can run without a fragment instance. The ids go under
     * "SubmitOrdersActivity_Json" and the cart type as a string extra.
     */
    public static void startSubmitOrders(Context context, String ids, int type, String storeId) {
        Intent intent = new Intent(context, SubmitOrdersActivity.class);
        intent.putExtra("SubmitOrdersActivity_Json", ids);

        if (type == 0) {
            intent.putExtra(
                    "ShopCarListFragment_Type", "0");
        } else if (type == 2) {
            intent.putExtra(
                    "ShopCarListFragment_Type", "2");
        } else if (type == 1) {
            intent.putExtra(
                    "ShopCarListFragment_Type", "1");
            // The store id is attached only for type 1; for the other types storeId is ignored. A
            // type outside 0 to 3 starts the activity with no type extra.
            intent.putExtra(AppUrls.BundleKeys.storeKey, storeId);
        } else if (type == 3) {
            intent.putExtra(
                    "ShopCarListFragment_Type", "3");
        }

        // 如果 context 不是 Activity，添加 FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // 启动 SubmitOrdersActivity
        context.startActivity(intent);
    }

}
