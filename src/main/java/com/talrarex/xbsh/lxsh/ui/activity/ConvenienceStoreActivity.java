/*
 * Runs the convenience-store screen: a banner, a category grid, tabbed goods pages, a goods grid
 * for the chosen store and a cart bar with a running total. Data arrives through a chain of
 * requests, each started by the previous one's success: loadDeliveryConfig sets minOrderAmount,
 * then loadBannerList, loadCategories, loadStorefronts (which picks storeId), loadSmkGoods and
 * loadShopCart, which refreshes cartItems and the total. A failure in any chain step calls
 * showLoadError, whose retry restarts the chain from its first step, as pull-to-refresh does. Cart
 * edits made in popups go to the server and then post TextHolder("1") on EventBus, which reloads
 * the cart here. Device coordinates from the location listener are kept in AppConstants fields
 * that the storefront distances read.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.stx.xhb.xbanner.XBanner;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.aop.PermissionsAspect;
import com.talrarex.xbsh.lxsh.http.api.AddShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;
import com.talrarex.xbsh.lxsh.http.api.DeleteShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.FindGoodListApi;
import com.talrarex.xbsh.lxsh.http.api.FindGoodsTypeApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertSmkApi;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.SmkGoodsListApi;
import com.talrarex.xbsh.lxsh.http.api.SmkPsApi;
import com.talrarex.xbsh.lxsh.http.api.SmkShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateShopCarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.AddShopPopup;
import com.talrarex.xbsh.lxsh.ui.popup.ShopCarNumsPopup;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;
import com.talrarex.xbsh.lxsh.widget.convenience.ConSlidingTabLayout;

import d.n.d.n.k_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import d.n.b.f_2;
import app.status.StatusHost;
import app.aop.Permission;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.TextHolder;
import app.ui.callbacks.ConvenienceStoreStarter;
import app.ui.adapter.ConvenienceListAdapter;
import app.ui.adapter.GoodsTypeAdapter2;
import app.ui.adapter.ShopCarListAdapter;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import shop.mall.app.core.ui.fragment.GoodsFragment;
import app.home.HomeFragment;
import shop.mall.app.core.ui.fragment.WebFragment;
import app.ui.popup.ShopCartPopup;
import app.util.ImageLoader;
import app.util.MapUtils;
import app.util.NumberUtils;
import app.util.TextColorUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import androidx.fragment.app.FragmentPagerAdapter;

public class ConvenienceStoreActivity extends BaseActivity
        implements StatusHost,
        d.g.a.c.a.c_2.i_2 {
    private static final String              logTag         = "qqqqqqqqqqqqqqqqqqqqq";
    public               SwipeRefreshLayout  refreshLayout;//刷新
    private              StatusLayout        statusLayout;//网络错误显示
    public               RecyclerView        categoryRecycler;//分类选择
    public               GoodsTypeAdapter2   categoryAdapter;
    public               ConSlidingTabLayout tabLayout;//tab
    public               TextView            addressText;//地址
    public               RecyclerView        goodsRecycler;//商品
    /**
     * Five titles. HomePagerAdapter takes its count from this array but its pages from fragments,
     * so both must keep the same size and order.
     */
    private              String[]            tabTitles      = {"全部", "鲜鱼鲜肉", "一件包邮", "时令尝鲜", "新品"};
    private              ArrayList<Fragment> fragments;//tab里面fragment
    public               ViewPager           viewPager;
    public               XBanner             banner;
    public               TextView            discountText;//优惠价格
    public               TextView            discountNoteText;//已减12元，再买18元可减18元
    /**
     * False while the banner shows only the empty placeholder Bean, and BannerClickListener opens
     * nothing then.
     */
    public               boolean             hasBanners     = false;
    private              ConvenienceListAdapter goodsAdapter;
    public               LinearLayout           bottomLayout;
    public               TextView               totalPriceText;
    public               TextView               checkoutText;
    public               AddShopPopup           addShopPopup;
    public               ShopCartPopup          cartPopup;

    /**
     * project carries the comma-joined cart ids from joinCartIds. The new-task flag is needed
     * because a context that is not an Activity cannot start an activity without it.
     */
    public static void startSubmitOrders(Context context, String project, String store) {
        final Intent intent = new Intent(context, SubmitOrdersActivity.class);
        intent.putExtra("SubmitOrdersActivity_Json", project);
        intent.putExtra("ShopCarListFragment_Type", "1");
        intent.putExtra(AppUrls.BundleKeys.shopIdKey, store);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Handles a tap on a child view in the goods grid, and only the add-to-cart icon acts. The
     * goods row must have both spec fields non-empty, or a toast is shown instead of the popup.
     */
    @Override
    public void F0(d.g.a.c.a.c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_add_shop_2:
                if (goodsAdapter.getData().get(position).getSpecifications().equals("")||goodsAdapter.getData().get(position).getSpecifications_details().equals("")){
                    toast("无规格无法添加购物车");
                    return;
                }
                // Kept in a field so requestGoodsAlert can bind spec details into it when they
                // arrive. Choosing a spec starts that request.
                addShopPopup = new AddShopPopup(this, goodsAdapter.getData().get(position));
                addShopPopup.setOnOrderListener(new AddShopPopup.OnOrderListener() {
                    @Override
                    public void onSpecSelected(String pid, String specifications) {
                        showGoodsAlert(ConvenienceStoreActivity.this, pid, specifications);
                    }

                    @Override
                    public void onConfirm(String price, String color, String size, String goods_id, String info_id) {
                        // Slot mapping for these arguments is traced at addToShopCart.
                        addToShopCart(ConvenienceStoreActivity.this, "2", goods_id, size, storeId, price, color);
                        addShopPopup.dismiss();
                    }
                });
                addShopPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Last step of the load chain, and also the handler for TextHolder("1"). On success the same
     * list object is refilled, the refresh spinner and loading view are cleared, and the total is
     * recomputed.
     */
    private void loadShopCart() {
        Log.e("fwefwegfweg", storeId);
        // storeId must already be set by loadStorefronts or onStoreSelected, because the request
        // is made for that one store.
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new SmkShopCardApi().fillToken().setStoreId(storeId));
        httpRequest.s(new d.n.d.l.e_2<HttpData<MeiYiShopCardApi.Bean>>() {

            @Override
            public void F(HttpData<MeiYiShopCardApi.Bean> data) {
                /* 请求成功 */
                cartItems.clear();
                cartItems.addAll(data.getObj().getCartList());
                // 重置activity显示内容之后需要手动收起刷新组件
                refreshLayout.setRefreshing(false);
                updateTotalView(cartItems);
                hideLoading();

            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void d0(Call call) {
                /* 请求结束 */
            }
        });

    }

    /**
     * The server cart for the current store. Its size decides whether checkout and the cart popup
     * proceed in onClick.
     */
    public List<MeiYiShopCardApi.Bean.CartListBean> cartItems = new ArrayList<>();
    /**
     * Step four. s is the storefront type, "3" when called from loadCategories. Each store gets a
     * distance, then a store is picked and the goods load. When no store ends up chosen, the chain
     * stops here and only the refresh and loading indicators are cleared.
     */
    private void loadStorefronts(String s) {
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new StorefrontListApi().setType(s));
        httpRequest.s(new d.n.d.l.a_2<HttpDataArray<StorefrontListApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<StorefrontListApi.Bean> listBeanHttpDataArray) {
                /* 请求成功 */

                List<StorefrontListApi.Bean> bean=listBeanHttpDataArray.getObj();
                ArrayList<StorefrontListApi.Bean> beanArrayList=new ArrayList<>();
                for (int i = 0; i < bean.size(); i++) {
                    StorefrontListApi.Bean bean1=bean.get(i);
                    // Distance is 0 when the store has no latitude or no device latitude is
                    // stored. Otherwise the store point comes from getLatitude and getAccuracy,
                    // the device point from the AppConstants fields, and calculateLineDistance is
                    // rounded. Any unparseable value becomes 0.0 instead of throwing.
                    if (bean.get(i).getLatitude().equals("")|| AppConstants.LocationConstants.latitudeKey.equals("")){
                        bean1.setKm(0);
                    }else {
                        bean1.setKm(Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(bean.get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(bean.get(i).getAccuracy(), 0.0)),
                                new LatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0.0), NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0.0)))));

                    }
                    beanArrayList.add(bean1);
                }

                 // A non-empty shop id handed to this screen wins over distance, and matching
                 // entries are flagged and their name shown. If none matches, the address text
                 // keeps its earlier value.
                 if (!getString(AppUrls.BundleKeys.shopIdKey).equals("")){
                     storeId=getString(AppUrls.BundleKeys.shopIdKey);
                     List<StorefrontListApi.Bean> listData = MapUtils.sortStorefrontsByDistance(beanArrayList);
                     for (int i = 0; i < listData.size(); i++) {
                         if (storeId.equals(listData.get(i).getPid())){
                             listData.get(i).setSTure(true);
                             addressText.setText(listData.get(i).getStore_name());
                         }
                     }


                 }else {
                     // With no shop id, the first entry of the sorted list becomes the store. An
                     // empty list leaves storeId unchanged and shows the no-nearby-store text.
                     List<StorefrontListApi.Bean> listData = MapUtils.sortStorefrontsByDistance(beanArrayList);
                     if (listData.size()>0) {
                         listData.get(0).setSTure(true);
                         storeId = listData.get(0).getPid();
                         addressText.setText(listData.get(0).getStore_name());
                     }else {
                         addressText.setText("附近无便利店");
                     }

                 }

                 // storeId "" means no store is chosen, so the goods request is skipped. The
                 // filters are the current field values.
                 if (!storeId.equals("")){
                     loadGoodsList(ConvenienceStoreActivity.this, categoryId, sortType, priceRange, brandId, keyword, tagId);
                 }else {
                     refreshLayout.setRefreshing(false);
                     hideLoading();
                 }

            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void d0(Call call) {
                /* 请求结束 */
            }
        });
    }

    /**
     * quantity must be a decimal integer string, because it is parsed only after the server
     * accepts it, inside the success callback. The local row and total update at once, then the
     * "1" event reloads the whole cart from the server.
     */
    private void updateCartItem(String pid, String quantity, int position, ShopCarListAdapter adapter) {
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new UpdateShopCarApi().setToken().setPid(pid).setQuantity(quantity));
        httpRequest.s(new d.n.d.l.e_2<HttpData<UpdateShopCarApi.Bean>>() {
            @Override
            public void F(HttpData<UpdateShopCarApi.Bean> beanHttpData) {
                /* 请求成功 */
                MeiYiShopCardApi.Bean.CartListBean item
                        = adapter.getData().get(position);
                item.setQuantity(Integer.parseInt(quantity));
                adapter.d1(position,item);
                updateTotalView(adapter.getData());
                EventBus.getDefault().post(new TextHolder("1"));


            }



            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

        });

    }

    /**
     * These static forwarders let nested callbacks reach private members. refreshData restarts the
     * whole chain from the delivery config, and pull-to-refresh uses it.
     */
    public static void refreshData(ConvenienceStoreActivity convenienceStoreActivity) {
        convenienceStoreActivity.loadDeliveryConfig();
    }

    public static ConvenienceListAdapter getGoodsAdapter(ConvenienceStoreActivity convenienceStoreActivity) {
        return convenienceStoreActivity.goodsAdapter;
    }

    public static void removeCartItem(ConvenienceStoreActivity convenienceStoreActivity, String pid, ShopCarListAdapter adapter, int position) {
        convenienceStoreActivity.deleteCartItem(pid, adapter, position);
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void loadStorefrontList(ConvenienceStoreActivity convenienceStoreActivity, String s) {
        convenienceStoreActivity.loadStorefronts(s);
    }

    public static void reloadShopCart(ConvenienceStoreActivity convenienceStoreActivity) {
        convenienceStoreActivity.loadShopCart();
    }

    public static void loadBanners(ConvenienceStoreActivity convenienceStoreActivity, String bannerType) {
        convenienceStoreActivity.loadBannerList(bannerType);
    }

    public static void onHomeDataLoaded(ConvenienceStoreActivity convenienceStoreActivity) {
        convenienceStoreActivity.loadCategories();
    }

    /**
     * Values pass by position under different names: categoryId becomes pid, sortType the find
     * type, priceRange and brandId the min and max price, keyword the name and tagId the
     * specifications.
     */
    public static void loadGoodsList(ConvenienceStoreActivity convenienceStoreActivity, String categoryId, String sortType, String priceRange, String brandId, String keyword, String tagId) {
        convenienceStoreActivity.loadSmkGoods(categoryId, sortType, priceRange, brandId,keyword, tagId);
    }
    public static void cartItemChanged( ConvenienceStoreActivity convenienceStoreActivity,  String pid,String quantity, int position,ShopCarListAdapter adapter) {
        convenienceStoreActivity.updateCartItem(pid, quantity, position, adapter);
    }
    /**
     * Forwarded by position under different names at each hop. The arguments reach setType,
     * setQuantity, setPrice, setStoreId, setGoodsInfoDetilsId and setGoodsInfoId in that order.
     * From AddShopPopup.onConfirm that gives type "2", quantity goods_id, price size, details id
     * price and info id color.
     */
    public static void addToShopCart( ConvenienceStoreActivity convenienceStoreActivity, String sub,String price,String quantity, String storeId, String type, String shopId) {
        convenienceStoreActivity.submitAddShopCar(sub,price,quantity,storeId,type,shopId);
    }

    public static void showGoodsAlert( ConvenienceStoreActivity convenienceStoreActivity,  String s,String s1) {
        convenienceStoreActivity.requestGoodsAlert(s,s1);
    }
    public static String[] getTabTitles( ConvenienceStoreActivity convenienceStoreActivity) {
        return convenienceStoreActivity.tabTitles;
    }
    public static ArrayList getFragments( ConvenienceStoreActivity convenienceStoreActivity) {
        return convenienceStoreActivity.fragments;
    }
    /**
     * Returns twenty labels, numbered 0 to 19.
     */
    private List<String> buildTestItems() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add("我是第" + i + "条目");
        }
        return data;
    }

    /**
     * Step 3 of the load chain. It fills the category grid, defaults categoryId to the first
     * category, then loads storefronts of type "3". An empty category list leaves categoryId as is.
     */
    private void loadCategories() {
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new FindGoodsTypeApi().setType("2"));
        httpRequest.s(new d.n.d.l.a_2<HttpDataArray<FindGoodsTypeApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<FindGoodsTypeApi.Bean> obj) {
                /* 请求成功 */
                categoryAdapter.v1(obj.getObj());
                if (obj.getObj().size() > 0) {
                    categoryId = obj.getObj().get(0).getPid();
                }
                loadStorefrontList(ConvenienceStoreActivity.this, "3");
            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void d0(Call call) {
                /* 请求结束 */
            }

        });
    }

    /**
     * Restarts the chain from its first step behind the loading view.
     */
    private void reloadHome(StatusLayout hintLayout) {
        showLoading();
        loadDeliveryConfig();
    }

    /**
     * Every chain request ends here on failure. The retry restarts from loadDeliveryConfig, so
     * banners, categories and stores are fetched again too.
     */
    private void onStatusRetry() {
        showNetworkError(hintLayout -> {
            showLoading();
            loadDeliveryConfig();
        });
    }
    /**
     * A cancelled chooser leaves the address text as it was.
     */
    private void onAddressChosen(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            addressText.setText(data.getStringExtra(AppConstants.LocationConstants.mapTitleKey));
        }
    }
    /**
     * A picked store replaces storeId and reloads only the goods, and through them the cart, with
     * the current filters. Banners, categories and the storefront list are not fetched again.
     * Cancelling keeps the current store.
     */
    private void onStoreSelected(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            storeId=data.getStringExtra(AppUrls.BundleKeys.storeIdKey);
            addressText.setText(data.getStringExtra(AppUrls.BundleKeys.storeNameKey));
            loadSmkGoods(categoryId, sortType, priceRange, brandId, keyword, tagId);

        }
    }

    // Body of startChooseAddressActivity, run through the permission aspect closure
    public static final void openAddressChooser(ConvenienceStoreActivity activity, Context context, JoinPoint joinPoint) {
        Intent addressIntent = new Intent(context, ChooseAddressActivity.class);
        if (!(context instanceof Activity)) {
            addressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The chosen address comes back through onAddressChosen.
        activity.startActivityForResult(addressIntent, (resultCode, data) -> activity.onAddressChosen(resultCode, data));
    }

    /**
     * Join point and lazily cached Permission annotation for h2. Both are static and separate from
     * those in BannerClickListener.
     */
    private static JoinPoint.StaticPart joinPointTrace;
    private static Annotation cachedAnnotation;

    /**
     * Adds one goods entry to the server cart. On success a TipsDialog confirms it, and the
     * callback given to k posts TextHolder("1") so onCartEvent reloads the cart. The dialog
     * duration is taken from AppConstants.requestCode.
     */
    private void submitAddShopCar( String type,String quantity, String price, String storeId, String goodsInfoDetailsId, String goodsInfoId) {
        // 发送请求
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new AddShopCarApi().fillToken().setType(type).setQuantity(quantity).setGoodsInfoDetilsId(goodsInfoDetailsId).setPrice(price).setStoreId(storeId).setGoodsInfoId(goodsInfoId));

        httpRequest.s(new d.n.d.l.a_2<HttpData<AddShopCarApi.Bean>>(this) {

            @Override
            public void F(HttpData<AddShopCarApi.Bean> beans) {
                /* 请求成功 */
                new TipsDialog.Builder(getActivity())
                        .setIcon(R.drawable.tips_finish_ic)
                        // 消息内容
                        .setMessage(getString(R.string.add_shopping))
                        .setDuration(AppConstants.requestCode)
                        .k(dialog -> {
                            EventBus.getDefault().post(new TextHolder("1"));
                        })
                        .show();
            }

        });
    }
    /**
     * Runs on the main thread and acts only on text "1", by reloading the cart from the server.
     * Posts this class makes itself after add, update and delete arrive here too, because the
     * activity registers in getLayoutId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartEvent(TextHolder event) {
        Log.e("wfwegfwegfwegwregwreg", "ceshiyxia1" + event.getText());
        if (event.getText().equals("0")) {

        } else if (event.getText().equals("1")) {
            loadShopCart();
        } else if (event.getText().equals("2")) {

        } else if (event.getText().equals("3")) {

        }
    }
    /**
     * Step two. The chain goes on to categories whatever the banner count, and only a failure
     * stops it.
     */
    private void loadBannerList(String type) {
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new BannerListApi().setType(type));
        httpRequest.s(new d.n.d.l.a_2<HttpDataArray<BannerListApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<BannerListApi.Bean> response) {
                List<BannerListApi.Bean> mList = response.getObj();
                if (mList.size() > 0) {
                    hasBanners = true;
                    banner.C(R.layout.item_banner_home, mList);
                    banner.S(true);
                } else {
                    hasBanners = false;
                    // An empty result still gives the banner one blank Bean to draw. hasBanners
                    // false makes taps on it do nothing.
                    final List<BannerListApi.Bean> mList1 = new ArrayList<>();
                    BannerListApi.Bean bannerBean = new BannerListApi.Bean();
                    mList1.add(bannerBean);
                    banner.C(R.layout.item_banner_home, mList1);
                    banner.S(false);
                }
                onHomeDataLoaded(ConvenienceStoreActivity.this);

            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

            @Override
            public void S0(Call call) {
                /* 请求开始 */
            }

            @Override
            public void d0(Call call) {
                /* 请求结束 */
            }
        });

    }

    /**
     * pid is handed to setJson as given. position -1 means the whole cart, so the list is emptied
     * instead of one row being removed. The total is then recomputed, cartPopup.n() is called once
     * one row or none remains, and the "1" event reloads the cart.
     */
    private void deleteCartItem(String pid, ShopCarListAdapter adapter, int position) {

        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new DeleteShopCarApi().initToken().setJson(pid));
        httpRequest.s(new d.n.d.l.e_2<HttpData<DeleteShopCarApi.Bean>>() {
            @Override
            public void F(HttpData<DeleteShopCarApi.Bean> beanHttpData) {
                /* 请求成功 */
                if (position == -1) {//清空购物车
                    adapter.v1(new ArrayList<>());
                } else { //已删除
                    adapter.W0(position);
                }
                updateTotalView(adapter.getData());
                if (adapter.getData().size()<=1){
                    cartPopup.n();
                }
                EventBus.getDefault().post(new TextHolder("1"));
            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

        });
    }

    /**
     * Binds the first result into the add popup. An empty result or a null popup leaves the popup
     * as it was.
     */
    private void requestGoodsAlert( String goodsId,String specifications) {
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new GoodsAlertSmkApi().setGoodsId(goodsId).setSpecifications(specifications));
        httpRequest.s(new d.n.d.l.a_2<HttpDataArray<GoodsAlertApi.Bean>>(this) {


            @Override
            public void F(HttpDataArray<GoodsAlertApi.Bean> beans) {
                /* 请求成功 */
                if (addShopPopup!=null) {
                    if (beans.getObj().size() > 0) {
                        addShopPopup.bindGoods(beans.getObj().get(0));
                    }
                }
            }

        });
    }

    /**
     * Step five. It filters the current store's goods with these values, replaces the goods grid,
     * then loads the cart.
     */
    private void loadSmkGoods(String pid,String type,String min,String max,String name,String spe){
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new SmkGoodsListApi().setPid(pid).setStoreId(storeId).setFindType(type).setMinprice(min).setMaxprice(max).setName(name).setSpecifications(spe));
        httpRequest.s(new d.n.d.l.a_2<HttpDataArray<FindGoodListApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<FindGoodListApi.Bean> obj) {
                /* 请求成功 */

                getGoodsAdapter(ConvenienceStoreActivity.this).v1(obj.getObj());
                reloadShopCart(ConvenienceStoreActivity.this);

            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

            @Override
            public void S0(Call call) {
                /* 请求开始 */
            }

            @Override
            public void d0(Call call) {
                /* 请求结束 */
            }

        });

    }

    /**
     * First step of the chain. getWjMoney must be a whole-number string such as "20". A value like
     * "20.5" makes Integer.parseInt throw in the success callback, and the chain goes no further.
     */
    private void loadDeliveryConfig() {
        k_2 httpRequest = (k_2) d.n.d.b_2.j(this).a(new SmkPsApi().fillToken());
        httpRequest.s(new d.n.d.l.a_2<HttpData<SmkPsApi.Bean>>(this) {

            @Override
            public void F(HttpData<SmkPsApi.Bean> obj) {
                /* 请求成功 */
                minOrderAmount = Integer.parseInt(obj.getObj().getWjMoney());
                loadBanners(ConvenienceStoreActivity.this, AppUrls.BannerUrls.bannerType);

            }

            @Override
            public void B0(Exception e) {
                /* 请求失败 */
                showLoadError();
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void d0(Call call) {
                /* 请求结束 */
            }

        });

    }

    // AspectJ join point of the permission-checked address chooser
    private static void initJoinPoints() {
        Factory factory = new Factory("ConvenienceStoreActivity.java", ConvenienceStoreActivity.class);
        joinPointTrace = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startChooseAddressActivity", "com.talrarex.xbsh.lxsh.ui.activity.ConvenienceStoreActivity", "android.content.Context", "context", "", "void"), 788);
    }
    /**
     * Pages come from tabTitles and fragments by index. getItem returns the instance built in
     * initData rather than creating one.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getTabTitles(ConvenienceStoreActivity.this).length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles(ConvenienceStoreActivity.this)[position];
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) getFragments(ConvenienceStoreActivity.this).get(position);
        }
    }



    /**
     * The checkout threshold from the delivery config, 0 until that request succeeds.
     */
    public int minOrderAmount = 0;
    /**
     * Each row uses its promotion price when that is non-empty, else its price, times the
     * quantity; unparseable prices count as 0.0. Example: price "10", no promotion, quantity 2
     * gives 20; promotion "6.5", quantity 3 gives 19.5; the total is 39.5. An empty list gives 0.
     */
    public double calculateTotal(List<MeiYiShopCardApi.Bean.CartListBean> items) {
        double allPrice=0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPromotionPrice().equals("")) {
                allPrice+=NumberUtils.parseDoubleOrDefault(items.get(i).getPrice(),0.0) * items.get(i).getQuantity();
                Log.e("allPrice(meiyishop)", allPrice + "");
            } else {
                allPrice+=NumberUtils.parseDoubleOrDefault(items.get(i).getPromotionPrice(),0.0) * items.get(i).getQuantity();
                Log.e("allPrice(meiyishop)", allPrice + "");
            }
        }
        return allPrice;
    }
    /**
     * Example with minOrderAmount 30: a total of 39.5 shows "￥39.5" and enables checkout. A total
     * of 19.5 shows "差10.5元起送" and disables it. A total equal to the threshold counts as enough.
     */
    public void updateTotalView(List<MeiYiShopCardApi.Bean.CartListBean> items) {
        totalPriceText.setText("￥" + calculateTotal(items));
        if (calculateTotal(items)>=minOrderAmount){
            checkoutText.setText("去结算");
            checkoutText.setEnabled(true);
            checkoutText.setBackground(getResources().getDrawable(R.drawable.background_circle_red_30dp));
        }else {
            checkoutText.setText("差" + (minOrderAmount - calculateTotal(items)) + "元起送");
            checkoutText.setEnabled(false);
            checkoutText.setBackground(getResources().getDrawable(R.drawable.background_circle__b5b5b5_30dp));

        }
    }
    /**
     * Joins the pids with commas. For a, b, c the first pass gives "a", the second "a,b" and the
     * third "a,b,c". An empty list gives "".
     */
    public String joinCartIds(List<MeiYiShopCardApi.Bean.CartListBean> items) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ids.add(items.get(i).getPid());
        }
        String serviceCode = "";
        for (int i = 0; i < ids.size(); i++) {
            StringBuilder buffer = new StringBuilder();
            if (i != 0) {
                buffer.append(serviceCode);
                serviceCode = ",";
            }
            serviceCode = buffer.append(serviceCode).append(ids.get(i)).toString();
        }
        return serviceCode;
    }
    public AMapLocationClient locationClient = null;//定位服务
    public AMapLocationClientOption locationOption = null;//定位参数
    /**
     * Only a result with error code 0 updates the stored coordinates. A null location is ignored.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override

        public void onLocationChanged(AMapLocation location) {

            if (null != location) {
                if(location.getErrorCode() == 0){// 定位成功回调信息，设置相关消息

                    Log.i(logTag, "当前定位结果来源-----" + location.getLocationType());

                    Log.i(logTag, "纬度 ----------------" + location.getLatitude());

                    Log.i(logTag, "经度-----------------" + location.getLongitude());

                    Log.i(logTag, "精度信息-------------" + location.getAccuracy());

                    Log.i(logTag, "地址-----------------" + location.getAddress());

                    Log.i(logTag, "国家信息-------------" + location.getCountry());

                    Log.i(logTag, "省信息---------------" + location.getProvince());

                    Log.i(logTag, "城市信息-------------" + location.getCity());

                    Log.i(logTag, "城区信息-------------" + location.getDistrict());

                    Log.i(logTag, "街道信息-------------" + location.getStreet());

                    Log.i(logTag, "街道门牌号信息-------" + location.getStreetNum());

                    Log.i(logTag, "城市编码-------------" + location.getCityCode());

                    Log.i(logTag, "地区编码-------------" + location.getAdCode());

                    Log.i(logTag, "当前定位点的信息-----" + location.getAoiName());
                    // Stored as strings, which loadStorefronts parses back. The fix arrives
                    // asynchronously, so a storefront load that runs first uses whatever these
                    // fields held before.
                    AppConstants.LocationConstants.latitudeKey= location.getLatitude()+"";
                    AppConstants.LocationConstants.longitudeKey= location.getLongitude()+"";
                    AppConstants.LocationConstants.addressKey= location.getAoiName();

                }else {

                    // On failure only the address falls back to the city name, and stored
                    // coordinates stay as they were.
                    AppConstants.LocationConstants.addressKey=AppConstants.LocationConstants.cityName;
                    //定位失败

                    Log.e("AmapError","location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };
    /**
     * Requests one high-accuracy fix with address and mock locations off. If the client
     * constructor throws, no fix is requested.
     */
    public void startLocation(){//初始化定位
        try {
            locationClient = new AMapLocationClient(this);//初始化定位
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        locationClient.setLocationListener(locationListener);//设置定位回调监听

        //初始化AMapLocationClientOption对象

        locationOption = new AMapLocationClientOption();

        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。

        locationOption.setNeedAddress(true);//设置定位参数

        locationOption.setOnceLocation(true);//是否只定位一次

        locationOption.setMockEnable(false);//是否允许模拟位置

        locationClient.setLocationOption(locationOption);//给定位客户端对象设置定位参数

        locationClient.startLocation();//启动定位

    }
    /**
     * Filters for loadSmkGoods. categoryId has no initial value and is set from the first
     * category. storeId "" means no store is chosen.
     */
    public String categoryId;
    public String sortType = "";
    public String priceRange = "";
    public String brandId = "";
    public String keyword = "";
    public String tagId="";
    public  String storeId="";
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The address row opens the store chooser, not the address chooser behind h2.
            case R.id.lin_address:
                openStoreSelect(this);
                break;
            case R.id.tv_qjs:
                // Checkout needs a non-empty loaded cart. Its ids go to SubmitOrdersActivity
                // comma-joined, together with the current store.
                if (cartItems.size()>0){
                    startSubmitOrders(getActivity(),joinCartIds(cartItems),storeId);
                }else {
                    toast("购物车还没有商品呦");
                }
                break;
            case R.id.rel_bom:
                if (cartItems.size()>0){
                    // The popup is created once with its listener, and later openings only give it
                    // the current cartItems. Nothing is shown when cartPopup.L() returns true.
                    if (cartPopup==null||!cartPopup.L()) {
                        if (cartPopup==null) {
                            cartPopup = new ShopCartPopup(getActivity(), cartItems);
                            cartPopup.setCartChangeListener(new ShopCartPopup.CartChangeListener() {
                                @Override
                                public void onSelected(int position, String value) {

                                }

                                @Override
                                public void onIncrease(String pid, String count, int position, ShopCarListAdapter adapter) {
                                    cartItemChanged(ConvenienceStoreActivity.this,pid, count, position, adapter);
                                }

                                @Override
                                public void onDecrease(String pid, String count, int position, ShopCarListAdapter adapter) {
                                    cartItemChanged(ConvenienceStoreActivity.this,pid, count, position, adapter);
                                }

                                @Override
                                public void onRemove(String pid, ShopCarListAdapter adapter, int position) {
                                    // position -1 is the clear-all request and asks for
                                    // confirmation first, while a single row is removed at once.
                                    // Both paths end in deleteCartItem.
                                    if (position==-1){
                                        new MessageDialog.ConfirmDialogBuilder( ConvenienceStoreActivity.this)
                                                .setTitle("提示")
                                                .setMessage("确认要清除购物车吗")
                                                .setConfirm(getString(R.string.common_confirm))
                                                .setCancel(getString(R.string.common_cancel))
                                                .setListener(new MessageDialog.ConfirmDialogListener() {
                                                    @Override
                                                    public void onConfirm(f_2 dialog) {
                                                        removeCartItem(ConvenienceStoreActivity.this,pid, adapter, position);
                                                    }
                                                    @Override
                                                    public void onCancel(f_2 dialog) {
                                                    }
                                                })
                                                .show();
                                    }else {
                                        removeCartItem(ConvenienceStoreActivity.this,pid, adapter, position);
                                    }

                                }

                                @Override
                                public void onEditCount(String pid, String count, int position, ShopCarListAdapter adapter) {
                                    ShopCarNumsPopup popup=new ShopCarNumsPopup(getActivity(), count + "");
                                    popup.setAutoShowKeyboard(true);
                                    popup.setAdjustInputMethod(false);
                                    popup.setAdjustInputMode(262144);
                                    popup.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
                                        @Override
                                        public void onQuantityConfirmed(String count) {
                                            // The pid is read from the adapter at position when
                                            // the count is confirmed, not when the popup opened.
                                            cartItemChanged(ConvenienceStoreActivity.this,adapter.getData().get(position).getPid(), count, position, adapter);
                                            popup.dismiss();
                                        }
                                    });
                                    popup.showPopupWindow();
                                }


                            });
                        }else {
                            cartPopup.setCartItems(cartItems);
                        }
                        new d.q.c.c_2.a_2(getContext())
                                .H(Boolean.TRUE)
                                .z(bottomLayout)
                                .o(cartPopup)
                                .Q();
                    }
                }else {
                    toast("购物车还没有商品呦");
                }

                break;

        }
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.home_refresh_layout);
        categoryRecycler = findViewById(R.id.recycler_bld_class);
        tabLayout = findViewById(R.id.tl_8);
        addressText = findViewById(R.id.tv_address);
        goodsRecycler = findViewById(R.id.recy_fragment_shopping);
        viewPager = findViewById(R.id.viewpager);
        discountText = findViewById(R.id.tv_money_zhe);
        discountNoteText = findViewById(R.id.tv_yz_mz);
        discountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
        banner = findViewById(R.id.xbanner);
         bottomLayout = findViewById(R.id.rel_bom);
         totalPriceText = findViewById(R.id.tv_price);
         checkoutText = findViewById(R.id.tv_qjs);
        // Checkout stays disabled until updateTotalView has compared a cart total with
        // minOrderAmount.
        checkoutText.setEnabled(false);
        setOnClickListener(R.id.lin_address, R.id.rel_bom, R.id.tv_qjs);
    }

    @Override
    public void initData() {
        // Location starts first so a fix may be stored before loadStorefronts runs. The chain does
        // not wait for it.
        startLocation();
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(ConvenienceStoreActivity.this);
            }
        });
        showLoading();
        // The chain starts before categoryAdapter and goodsAdapter are built below. Their success
        // callbacks use those adapters, so the adapter setup must stay in this same method.
        loadDeliveryConfig();
        categoryAdapter=new GoodsTypeAdapter2(R.layout.item_comvenience_store_top);
        // Five columns, with vertical scrolling turned off on the grid itself.
        categoryRecycler.setLayoutManager(new GridLayoutManager(ConvenienceStoreActivity.this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // A category tap passes "2", the category pid and the current storeId, which is
                // still "" if no store has been chosen.
                HomeFragment.startLaundryActivity(ConvenienceStoreActivity.this,
                        "2",
                        categoryAdapter.getData().get(position).getPid(),
                        storeId,null
                        );
                // 跳转到新的页面
            }
        });


        // A worker thread reads the screen height and registers a one-time pre-draw listener that
        // sets the pager height to that height minus 670 pixels. For example, 2340 gives 1670. The
        // cast requires the pager's parent to be a LinearLayout.
        new Thread() {
            public void run() {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay()
                        .getMetrics(outMetrics);
                final int screenHeight = outMetrics.heightPixels;
                viewPager.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // 获取控件的宽高等
                                if (viewPager.getViewTreeObserver().isAlive()) {
                                    // Removed on the first pass so the height is set only once.
                                    viewPager.getViewTreeObserver()
                                            .removeOnPreDrawListener(this);
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager
                                        .getLayoutParams();
                                params.height = screenHeight - 670;
                                viewPager.setLayoutParams(params);
                                return true;
                            }
                        });

            }
        }.start();
        // Four goods pages and one web page, matching the five tab titles in order.
        fragments = new ArrayList<>();
        fragments.add(GoodsFragment.newInstance());
        fragments.add(GoodsFragment.newInstance());
        fragments.add(GoodsFragment.newInstance());
        fragments.add(GoodsFragment.newInstance());
        fragments.add(WebFragment.newInstance("https://author.example"));
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // 将 ViewPager 与 TabLayout 绑定到一起
        tabLayout.setViewPager(viewPager);
        // The limit equals the page count, so all five pages stay alive once created.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        SpannableStringBuilder spanningDiscount = new SpannableStringBuilder();
        // Fixed text with its digits highlighted.
        discountNoteText.setText(TextColorUtils.highlightDigitsRed("已减12元，再买18元可减18元"));

        goodsAdapter = new ConvenienceListAdapter();
        goodsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.x1(ConvenienceStoreActivity.this);
        goodsAdapter.z1(new d.g.a.c.a.c_2.k_2() {
                             @Override
                             public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                                 // The detail URL is built from the tapped row's goods id, store
                                 // id and both spec fields, with type=2 and an empty token
                                 // parameter. The store id is also passed on separately.
                                 BrowserShopActivity.start(getActivity(), AppUrls.goodsDetailUrl +

                                                 getGoodsAdapter(ConvenienceStoreActivity.this).getData().get(position).getGoods_id() + "&store_id=" +
                                                 getGoodsAdapter(ConvenienceStoreActivity.this).getData().get(position).getStore_id() + "&spe=" +
                                                 getGoodsAdapter(ConvenienceStoreActivity.this).getData().get(position).getSpecifications_details() + "&specifications=" +
                                                 getGoodsAdapter(ConvenienceStoreActivity.this).getData().get(position).getSpecifications() + "&type=2&token=", "2",
                                         getGoodsAdapter(ConvenienceStoreActivity.this).getData().get(position).getStore_id()
                                 );



                             }
                         }
        );


        banner.u(new XBanner.f_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                // Each banner view is an ImageView loaded from the Bean's photo. The placeholder
                // Bean goes through the same path.
                ImageLoader.loadImage(getActivity(), (ImageView) view, ((BannerListApi.Bean) model).getPhoto());
            }
        });
        // 设置点击监听
        banner.M(new BannerClickListener(ConvenienceStoreActivity.this));

        // 默认情况显示占位符图片
        final List<BannerListApi.Bean> mList1 = new ArrayList<>();
        // The same single-placeholder state as an empty banner response, kept until loadBannerList
        // replaces it.
        BannerListApi.Bean bannerBean = new BannerListApi.Bean();
        mList1.add(bannerBean);
        banner.C(R.layout.item_banner_home, mList1);
        banner.S(false);

    }
    /**
     * Called from the request failure callbacks, and shows the error view through post rather than
     * directly.
     */
    public void showLoadError() {
        post(() -> onStatusRetry());
    }
    static {
        // Builds h2's join point once, when the class loads.
        initJoinPoints();
    }

    // Opens the address chooser through the location permission aspect
    @Permission("android.permission.ACCESS_FINE_LOCATION")
    public void h2(Context context) throws NoSuchMethodException {
        // Packs this, the context and the join point into the closure that PermissionsAspect
        // proceeds with. The Permission annotation is read by reflection on first use, so renaming
        // h2 or its parameter makes this throw NoSuchMethodException.
        JoinPoint joinPoint = Factory.makeJP(joinPointTrace, this, this, context);
        PermissionsAspect aspectOf = PermissionsAspect.aspectOf();
        Object[] closureArgs = new Object[]{this, context, joinPoint};
        ProceedingJoinPoint linkClosureAndJoinPoint = new ConvenienceStoreStarter(closureArgs).linkClosureAndJoinPoint(69648);
        Annotation annotation = cachedAnnotation;
        if (annotation == null) {
            annotation = ConvenienceStoreActivity.class.getDeclaredMethod("h2", Context.class).getAnnotation(Permission.class);
            cachedAnnotation = annotation;
        }
        aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permission) annotation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Paired banner calls: Y on resume and Z on stop.
        banner.Y();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.Z();
    }

    /**
     * Passes an empty bundle, and the result comes back through onStoreSelected.
     */
    public void openStoreSelect(Context context) {
        final Intent intent = new Intent(context, SelectStoresActivity.class);
        final Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, (resultCode, data) -> onStoreSelected(resultCode, data));
    }

    @Override
    public StatusLayout getStatusLayout() {//当前状态布局
        return  statusLayout;
    }

    @Override
    public int getLayoutId() {
        // The guard is needed because EventBus rejects registering the same subscriber twice,
        // which would happen if the layout id were requested more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return R.layout.activity_convenience_store;
    }

}
