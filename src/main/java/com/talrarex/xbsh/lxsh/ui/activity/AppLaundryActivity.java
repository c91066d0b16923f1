/*
 * Shows a searchable, sortable goods list for one goods mode ("1" to "5") read in initData, and
 * sends list requests, spec lookups and cart additions to the API that matches that mode. initView
 * binds the views and creates the goods adapter. initData then wires the search box, the history
 * and hot-word panel and the category row, and calls loadGoodsTypes, which selects a category and
 * calls refreshGoodsList. The category, sort, filter and keyword fields are shared state: each
 * control updates its fields and calls refreshGoodsList, which reads all of them again to build a
 * new request. A failed load posts reloadData, whose retry starts again from loadGoodsTypes, and
 * onResume refreshes the cart count.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.action.StatusHelper;
import app.status.StatusHost;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import com.talrarex.xbsh.lxsh.dao.data.HistoryData;
import app.model.TextHolder;
import com.talrarex.xbsh.lxsh.http.api.AddShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.CakeGoodsListApi;
import com.talrarex.xbsh.lxsh.http.api.FindGoodListApi;
import com.talrarex.xbsh.lxsh.http.api.FindGoodsTypeApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertCakeApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertGroupApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertSmkApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsScreenApi;
import com.talrarex.xbsh.lxsh.http.api.GroupGoodsApi;
import com.talrarex.xbsh.lxsh.http.api.IntegralGoodListApi;
import com.talrarex.xbsh.lxsh.http.api.IntegralGroomgoodsApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.ShopCardNumApi;
import com.talrarex.xbsh.lxsh.http.api.SmkGoodsListApi;
import com.talrarex.xbsh.lxsh.http.api.SmkGoodsScreenApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import app.util.AppUtils;
import app.util.DataUtils;
import app.util.HistoryManager;
import app.ui.adapter.GoodsTypeAdapter;
import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.LaundryModeOneAdapter;
import app.ui.adapter.StringTitleAdapter;
import com.talrarex.xbsh.lxsh.ui.dialog.AppLaundryScreenDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.home.IntegralMallFragment;
import com.talrarex.xbsh.lxsh.ui.popup.AddShopPopup;
import app.ui.popup.CompositeSortPopup;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;
import com.talrarex.xbsh.lxsh.widget.search.SearchFlexboxLayoutManager;
import com.talrarex.xbsh.lxsh.widget.search.SpacesItemDecorationGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;

import j.a.a.f_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;

/**
 * HistoryAdapter.ItemDeleteListener is met by onDelete and StatusHost by getStatusLayout. The two
 * d.g.a.c.a.c_2 listener interfaces are met by o0 and F0. o0 updates the category selection for a
 * position in goodsTypes and is passed to topAdapter.z1. F0 reacts to child-view ids in a goods
 * row and is passed to laundryAdapter.x1.
 */
public class AppLaundryActivity extends BaseActivity implements HistoryAdapter.ItemDeleteListener, d.g.a.c.a.c_2.k_2, d.g.a.c.a.c_2.i_2, StatusHost {

    /**
     * Goods list. The rel_change_mode click swaps its layout manager between linear and a 2-column
     * grid, and isGrid records which one is active.
     */
    public RecyclerView laundryRecycler;
    private StatusLayout statusLayout;
    public RecyclerView mRecycler_History;
    //点击搜索框弹出的界面
    public LinearLayout lin_SousuoPanel;
    /**
     * Starts unfocusable, so the first tap reaches the click listener. Each search makes it
     * unfocusable again.
     */
    public EditText et_Search;
    public TextView tv_Cancel;
    public RelativeLayout rel_Car;
    public ImageView iv_ClearText;
    public RelativeLayout rel_ChangeMode;
    public RelativeLayout rel_Composite;
    public ImageView iv_ChangeMode;
    public RelativeLayout rel_Screen;
    public LinearLayout lin_pop_Head;
    public TextView tv_Composite;
    public TextView tv_Sales;
    public RelativeLayout rel_Sales;
    public TextView rel_Dh;
    public RelativeLayout rel_Dh_Navbar;
    public RecyclerView recycler_Top_Change;
    /**
     * Rows come from HistoryManager.loadAll and are reloaded after every insert, delete or clear.
     * mHeaderView is passed to it through p1.
     */
    private HistoryAdapter mHistoryAdapter;

    public View mHeaderView;
    public LinearLayout mCleanLayout;
    public RecyclerView mRecycler_Hot;
    //热搜
    private StringTitleAdapter mHotAdapter;

    /**
     * Inflated once in initEmptyAndErrorViews. emptyView is passed to laundryAdapter.g1 whenever a
     * list response has no rows.
     */
    public View emptyView;
    public View errorView;
    private LaundryModeOneAdapter laundryAdapter;
    /**
     * false means a LinearLayoutManager with adapter style 1; true means a 2-column
     * GridLayoutManager with style 2.
     */
    private boolean isGrid = false;

    private final String[] tabNames = new String[]{"蛋糕", "面包", "奶茶", "糕点"};

    /**
     * Replaced in initData by the "AppLaundryActivity" extra when there is one. The value picks
     * the list, spec, screen and cart endpoints, and is mapped to a store type for the cart count
     * and the detail link.
     */
    private String goodsType = "3";// 1.蛋糕 2.Smk 3.普通商品 4.积分商城 5.团购
    private final String[] goodsCategoryNames = new String[]{"日用百货", "美妆饰品", "家居纺织", "车饰用品", "户外运动"};

    /**
     * Last index chosen in CompositeSortPopup. It is passed back to the popup through
     * setSelectedIndex each time the popup is reopened.
     */
    public int compositeIndex = 0;

    /**
     * salesSortValue is sent as the second (findType) argument of every list request. Both the
     * sales toggle and the composite popup write it, so whichever was used last decides the sort.
     */
    public boolean salesToggled = false;
    public String salesSortValue = "";

    /**
     * dhSortValue is passed on only by the mode "4" branch of refreshGoodsList, as the integral
     * list's type parameter.
     */
    public boolean dhToggled = false;
    public String dhSortValue = "";

    /**
     * Filled only while empty, so a repeat loadGoodsTypes keeps the existing beans and their
     * isPTure flags.
     */
    public List<FindGoodsTypeApi.Bean> goodsTypes = new ArrayList<>();

    /**
     * pid of the selected category. It is sent as the pid of every list request and as the pid of
     * the screen-option request. Empty means no category is selected.
     */
    public String goodsTypeId = "";

    /**
     * Written by the screen dialog's onComplete, and cleared by its onReset or by choosing another
     * category. refreshGoodsList passes filterId, filterType and filterValue as the third, fourth
     * and sixth list arguments, and searchKeyword as the fifth.
     */
    public String filterId = "";
    public String filterType = "";
    public String searchKeyword = "";
    public String filterValue = "";

    private GoodsTypeAdapter topAdapter;

    /**
     * Created on the first rel_composite tap and reused after that, keeping its listener.
     */
    public CompositeSortPopup compositePopup;
    /**
     * Replaced on each add-to-cart tap. The spec-detail loaders bind their first result to
     * whichever popup is current.
     */
    public AddShopPopup addShopPopup;
    public f_2 badgeView;

    /**
     * Requests screen options for the given category pid, then opens AppLaundryScreenDialog seeded
     * with the current filterType, filterId and filterValue. Back press is on and outside taps do
     * not dismiss it. The three item-select callbacks are empty, so only onReset and onComplete
     * change state.
     */
    private void showScreenDialog(String spuIds) {
        d.n.d.b_2.j(this).a(new GoodsScreenApi().setPid(spuIds)).s(new d.n.d.l.a_2<HttpDataArray<GoodsScreenApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsScreenApi.Bean> result) {
                AppLaundryScreenDialog dialog = new AppLaundryScreenDialog(AppLaundryActivity.this, result.getObj(), filterType, filterId, filterValue);
                dialog.setBackPressEnable(true);
                dialog.setOutSideDismiss(false);
                dialog.setItemSelectListener(new AppLaundryScreenDialog.ItemSelectListener() {
                    @Override
                    public void onFilterSelected(String filterLabel, int index) { }

                    @Override
                    public void onSubItemSelected(String filterName, int filterIndex, int sortIndex, String sortKey) { }

                    @Override
                    public void onRangeSelected(String minPrice, String maxPrice, int filterIndex, int sortIndex, String sortKey) { }
                });
                dialog.setActionListener(new AppLaundryScreenDialog.ScreenActionListener() {
                    @Override
                    public void onReset() {
                        // Reset clears all three filters, reloads the list without them and
                        // dismisses the dialog.
                        filterId = "";
                        filterType = "";
                        filterValue = "";
                        refreshGoodsList();
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete(String sortKey, String section, String extra) {
                        // The order differs from the parameter list: section goes to filterId,
                        // sortKey to filterType and extra to filterValue. For example,
                        // onComplete("a", "b", "c") gives filterId "b", filterType "a",
                        // filterValue "c".
                        filterId = section;
                        filterType = sortKey;
                        filterValue = extra;
                        refreshGoodsList();
                    }
                });
                dialog.showPopupWindow();
            }
        });
    }

    /**
     * Mode "4" loader. Unlike the cake, Smk and default loaders, it calls applyToken, and it takes
     * a seventh argument, priceType, which refreshGoodsList fills from dhSortValue. F hides
     * loading and hands the rows to laundryAdapter. B0 receives the exception, calls super and
     * then scheduleReload.
     */
    private void loadIntegralGoods(String pid, String findType, String minPrice, String maxPrice, String name, String specifications, String priceType) {
        d.n.d.b_2.j(this).a(new IntegralGoodListApi().applyToken().setPid(pid).setFindType(findType).setType(priceType).setMinprice(minPrice).setMaxprice(maxPrice).setName(name).setSpecifications(specifications)).s(new d.n.d.l.a_2<HttpDataArray<FindGoodListApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpDataArray<FindGoodListApi.Bean> data) {
                hideLoading();
                // Only an empty list touches emptyView; v1 still receives the empty list on the
                // next line.
                if (data.getObj().size() <= 0) laundryAdapter.g1(emptyView);
                laundryAdapter.v1(data.getObj());
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
                scheduleReload();
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * Mode "2" loader, using SmkGoodsListApi. It adds the store id from getString(storeIdKey) and
     * has no token call. The response and exception handling match loadGoodsList.
     */
    private void loadSmkGoods(String pid, String findType, String minPrice, String maxPrice, String name, String specifications) {
        d.n.d.b_2.j(this).a(new SmkGoodsListApi().setPid(pid).setFindType(findType).setStoreId(getString(AppUrls.BundleKeys.storeIdKey)).setMinprice(minPrice).setMaxprice(maxPrice).setName(name).setSpecifications(specifications)).s(new d.n.d.l.a_2<HttpDataArray<FindGoodListApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpDataArray<FindGoodListApi.Bean> data) {
                hideLoading();
                if (data.getObj().size() <= 0) laundryAdapter.g1(emptyView);
                laundryAdapter.v1(data.getObj());
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
                scheduleReload();
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * Mode "2" version of showScreenDialog: it fetches options from SmkGoodsScreenApi, and the
     * dialog and its listeners are set up the same way.
     */
    private void showSmkScreenDialog(String spuIds) {
        d.n.d.b_2.j(this).a(new SmkGoodsScreenApi().setPid(spuIds)).s(new d.n.d.l.a_2<HttpDataArray<GoodsScreenApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsScreenApi.Bean> result) {
                AppLaundryScreenDialog dialog = new AppLaundryScreenDialog(AppLaundryActivity.this, result.getObj(), filterType, filterId, filterValue);
                dialog.setBackPressEnable(true);
                dialog.setOutSideDismiss(false);
                dialog.setItemSelectListener(new AppLaundryScreenDialog.ItemSelectListener() {
                    @Override
                    public void onFilterSelected(String filterLabel, int index) { }

                    @Override
                    public void onSubItemSelected(String filterName, int filterIndex, int sortIndex, String sortKey) { }

                    @Override
                    public void onRangeSelected(String minPrice, String maxPrice, int filterIndex, int sortIndex, String sortKey) { }
                });
                dialog.setActionListener(new AppLaundryScreenDialog.ScreenActionListener() {
                    @Override
                    public void onReset() {
                        filterId = "";
                        filterType = "";
                        filterValue = "";
                        refreshGoodsList();
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete(String sortKey, String section, String extra) {
                        filterId = section;
                        filterType = sortKey;
                        filterValue = extra;
                        refreshGoodsList();
                    }
                });
                dialog.showPopupWindow();
            }
        });
    }

    /**
     * Returns 11 generated strings, numbered 0 through 10.
     */
    private List<String> buildItemList() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 11; i++) strings.add("我是第" + i + "条目");
        return strings;
    }

    /**
     * Loads the category row for goodsType, selects a category, then requests the goods list.
     * initData calls it for the first load and reloadData's retry calls it again. B0 calls super
     * and then schedules a reload.
     */
    private void loadGoodsTypes() {
        d.n.d.b_2.j(this).a(new FindGoodsTypeApi().setType(goodsType)).s(new d.n.d.l.a_2<HttpDataArray<FindGoodsTypeApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpDataArray<FindGoodsTypeApi.Bean> data) {
                // On a retry the response is dropped and the earlier beans are handed to
                // topAdapter again.
                if (goodsTypes.size() <= 0) goodsTypes.addAll(data.getObj());
                topAdapter.v1(goodsTypes);
                // With no categories, loading is hidden and no goods list is requested.
                if (goodsTypes.size() <= 0) {
                    hideLoading();
                    return;
                }
                // Modes "2" and "4" preselect the category whose pid equals the defaultTypeIdKey
                // extra; if none matches, goodsTypeId stays "" and the list is loaded unfiltered.
                // The other modes select the first category unless one is already selected.
                if (goodsType.equals("2") || goodsType.equals("4")) {
                    // The loop has no break, so every matching bean is flagged and goodsTypeId
                    // ends as the pid of the last match.
                    for (int i = 0; i < goodsTypes.size(); i++) {
                        if (goodsTypes.get(i).getPid().equals(getString(AppUrls.BundleKeys.defaultTypeIdKey))) {
                            goodsTypeId = goodsTypes.get(i).getPid();
                            FindGoodsTypeApi.Bean bean = goodsTypes.get(i);
                            bean.setPTure(true);
                            goodsTypes.set(i, bean);
                            topAdapter.v1(goodsTypes);
                        }
                    }
                } else if (findSelectedTypeIndex() < 0) {
                    goodsTypeId = goodsTypes.get(0).getPid();
                    FindGoodsTypeApi.Bean bean = goodsTypes.get(0);
                    bean.setPTure(true);
                    goodsTypes.set(0, bean);
                    topAdapter.v1(goodsTypes);
                }
                // Reached whenever categories exist, including modes "2" and "4" when no pid
                // matched and goodsTypeId is still empty.
                refreshGoodsList();
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
                scheduleReload();
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * Inflating against laundryRecycler with attachToRoot false lets LayoutInflater build layout
     * params for that parent without adding the view to it. The empty click listeners make each
     * view clickable, so it consumes taps.
     */
    private void initEmptyAndErrorViews() {
        emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, laundryRecycler, false);
        ((TextView) emptyView.findViewById(R.id.tv_tis)).setText("暂无此类商品哦！");
        emptyView.setOnClickListener(v -> { });

        errorView = getLayoutInflater().inflate(R.layout.error_view, laundryRecycler, false);
        ((TextView) errorView.findViewById(R.id.tv_tis)).setText("网络出问题了，请检查网络");
        errorView.setOnClickListener(v -> { });
    }

    /**
     * Shows the network-error status. Its retry shows loading and restarts from loadGoodsTypes,
     * which keeps any categories already loaded and then reloads the list.
     */
    private void reloadData() {
        showNetError(layout -> {
            showLoading();
            loadGoodsTypes();
        });
    }

    /**
     * Mode "3" loader, with no token call. refreshGoodsList's third and fourth arguments
     * (filterId, filterType) arrive as fullMinusId and priceType and are passed to setMinprice and
     * setMaxprice. F and B0 behave as in loadIntegralGoods.
     */
    private void loadGoodsList(String pid, String findType, String fullMinusId, String priceType, String name, String specifications) {
        d.n.d.b_2.j(this).a(new FindGoodListApi().setPid3(pid).setFind_type(findType).setMinprice(fullMinusId).setMaxprice(priceType).setName2(name).setSpecifications2(specifications)).s(new d.n.d.l.a_2<HttpDataArray<FindGoodListApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpDataArray<FindGoodListApi.Bean> data) {
                hideLoading();
                if (data.getObj().size() <= 0) laundryAdapter.g1(emptyView);
                laundryAdapter.v1(data.getObj());
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
                scheduleReload();
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * Mode "5" loader. Like the integral loader it calls applyToken, and its response and
     * exception handling match the other list loaders.
     */
    private void loadGroupGoods(String pid, String findType, String minPrice, String maxPrice, String name, String specifications) {
        d.n.d.b_2.j(this).a(new GroupGoodsApi().applyToken().setPid(pid).setFindType(findType).setMinprice(minPrice).setMaxprice(maxPrice).setName(name).setSpecifications(specifications)).s(new d.n.d.l.a_2<HttpDataArray<FindGoodListApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpDataArray<FindGoodListApi.Bean> data) {
                hideLoading();
                if (data.getObj().size() <= 0) laundryAdapter.g1(emptyView);
                laundryAdapter.v1(data.getObj());
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
                scheduleReload();
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * Maps goodsType to a cart store type: "1" gives "3", "2" gives "2", "3" gives "1", "5" gives
     * "4", and "4" or any other value gives "". It then requests the count for the store from
     * getString(storeIdKey). F passes getNum() through badgeView.k(rel_Car).p. B0 only calls
     * super, so a failed count does not trigger a reload.
     */
    private void refreshCartNumber() {
        String cartType = "";
        if (goodsType.equals("1")) cartType = "3";
        else if (goodsType.equals("2")) cartType = "2";
        else if (goodsType.equals("3")) cartType = "1";
        else if (goodsType.equals("4")) cartType = "";
        else if (goodsType.equals("5")) cartType = "4";
        d.n.d.b_2.j(this).a(new ShopCardNumApi().fillToken().setStoreType(cartType).setStoreId(getString(AppUrls.BundleKeys.storeIdKey))).s(new d.n.d.l.a_2<HttpData<ShopCardNumApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpData<ShopCardNumApi.Bean> data) {
                badgeView.k(rel_Car).p(data.getObj().getNum());
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * budgetAmount is turned into a string by concatenation, so the 0 that F0 passes arrives as
     * "0.0". Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
     * not an Activity.
     */
    public static void startFullReductionPromotion(Context context, String fullMinusId, String ruleMode, String goodsType, double budgetAmount) {
        Intent intent = new Intent(context, FullReductionPromotionActivity.class);
        intent.putExtra(AppUrls.BundleKeys.fullMinusIdKey, fullMinusId);
        intent.putExtra(AppConstants.FullReductionConstants.typeKey, ruleMode);
        intent.putExtra("AppLaundryActivity", goodsType);
        intent.putExtra(AppConstants.FullReductionConstants.manjianKey, budgetAmount + "");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * orderNext may be null, as in the cart-icon click in onClick. goodsType is stored under the
     * same "AppLaundryActivity" key that initData reads.
     */
    public static void startShopCar(Context context, String goodsType, String storeId, OrderNextApi.Bean orderNext) {
        Intent intent = new Intent(context, ShopCarActivity.class);
        intent.putExtra(AppUrls.BundleKeys.orderBeanKey, orderNext);
        intent.putExtra("AppLaundryActivity", goodsType);
        intent.putExtra(AppUrls.BundleKeys.storeIdKey, storeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Parameter names differ from the setters they feed: orderSource goes to setStoreId,
     * specificationId to setGoodsInfoDetilsId and specificationsName to setGoodsInfoId. F shows a
     * TipsDialog whose lambda, passed to k, posts a TextHolder chosen by mode: "3" posts "0", "1"
     * posts "2", "2" posts "1", "5" posts "3", and "4" posts nothing.
     */
    private void addShopCar(String orderType, String quantity, String price, String orderSource, String specificationId, String specificationsName, String sourceGoodsTypeId) {
        d.n.d.b_2.j(this).a(new AddShopCarApi().fillToken().setType(orderType).setQuantity(quantity).setGoodsInfoDetilsId(specificationId).setPrice(price).setStoreId(orderSource).setGoodsTypeParentId(sourceGoodsTypeId).setGoodsInfoId(specificationsName)).s(new d.n.d.l.a_2<HttpData<AddShopCarApi.Bean>>(this) {
            @Override
            public void F(HttpData<AddShopCarApi.Bean> data) {
                new TipsDialog.Builder(getContext()).setIcon(R.drawable.tips_finish_ic).setMessage(getString(R.string.add_shopping)).setDuration(AppConstants.requestCode).k(dialog -> {
                      if (goodsType.equals("3")) {
                          EventBus.getDefault().post(new TextHolder("0"));
                      } else if (goodsType.equals("1")) {
                          EventBus.getDefault().post(new TextHolder("2"));
                      } else if (goodsType.equals("2")) {
                          EventBus.getDefault().post(new TextHolder("1"));
                      } else if (goodsType.equals("5")) {
                          EventBus.getDefault().post(new TextHolder("3"));
                      }
                  }).show();
                // Runs right after show(), without waiting for the dialog's lambda.
                refreshCartNumber();
            }
        });
    }

    /**
     * Mode "1" loader, using CakeGoodsListApi with no token call. The response and exception
     * handling match loadGoodsList.
     */
    private void loadCakeGoods(String pid, String findType, String minPrice, String maxPrice, String name, String specifications) {
        d.n.d.b_2.j(this).a(new CakeGoodsListApi().setPid(pid).setFindType(findType).setMinprice(minPrice).setMaxprice(maxPrice).setName(name).setSpecifications(specifications)).s(new d.n.d.l.a_2<HttpDataArray<FindGoodListApi.Bean>>(this) {
            @Override
            public void S0(Call call) { }

            @Override
            public void F(HttpDataArray<FindGoodListApi.Bean> data) {
                hideLoading();
                if (data.getObj().size() <= 0) laundryAdapter.g1(emptyView);
                laundryAdapter.v1(data.getObj());
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
                scheduleReload();
            }

            @Override
            public void d0(Call call) { }
        });
    }

    /**
     * Requests details for the chosen spec and binds only the first bean to addShopPopup. An empty
     * result, or a popup field that is null, changes nothing.
     */
    private void loadGoodsAlert(String spuId, String specIds) {
        d.n.d.b_2.j(this).a(new GoodsAlertApi().setGoodsId(spuId).setSpecifications(specIds)).s(new d.n.d.l.a_2<HttpDataArray<GoodsAlertApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsAlertApi.Bean> data) {
                if (addShopPopup != null && data.getObj().size() > 0) {
                    addShopPopup.bindGoods(data.getObj().get(0));
                }
            }
        });
    }

    /**
     * Mode "1" version of loadGoodsAlert, using GoodsAlertCakeApi.
     */
    private void loadCakeAlert(String spuId, String specIds) {
        d.n.d.b_2.j(this).a(new GoodsAlertCakeApi().setGoodsId(spuId).setSpecifications(specIds)).s(new d.n.d.l.a_2<HttpDataArray<GoodsAlertApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsAlertApi.Bean> data) {
                if (addShopPopup != null && data.getObj().size() > 0) {
                    addShopPopup.bindGoods(data.getObj().get(0));
                }
            }
        });
    }

    /**
     * Mode "5" version of loadGoodsAlert, using GoodsAlertGroupApi.
     */
    private void loadGroupGoodsAlert(String spuId, String specIds) {
        d.n.d.b_2.j(this).a(new GoodsAlertGroupApi().setGoodsId(spuId).setSpecifications(specIds)).s(new d.n.d.l.a_2<HttpDataArray<GoodsAlertApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsAlertApi.Bean> data) {
                if (addShopPopup != null && data.getObj().size() > 0) {
                    addShopPopup.bindGoods(data.getObj().get(0));
                }
            }
        });
    }

    /**
     * Mode "2" version of loadGoodsAlert, using GoodsAlertSmkApi.
     */
    private void loadSmkGoodsAlert(String spuId, String specIds) {
        d.n.d.b_2.j(this).a(new GoodsAlertSmkApi().setGoodsId(spuId).setSpecifications(specIds)).s(new d.n.d.l.a_2<HttpDataArray<GoodsAlertApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsAlertApi.Bean> data) {
                if (addShopPopup != null && data.getObj().size() > 0) {
                    addShopPopup.bindGoods(data.getObj().get(0));
                }
            }
        });
    }

    /**
     * Delegates to StatusHelper.showLayout with a drawable icon, hint text and action text.
     */
    public void showStatusWithAction(Drawable statusIcon, CharSequence statusHint, CharSequence actionHint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, statusIcon, statusHint, actionHint, listener);
    }

    /**
     * Delegates to StatusHelper.showLayout with resource ids for the icon and hint.
     */
    public void showStatusWithIcon(int iconResId, int hintResId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, iconResId, hintResId, listener);
    }

    /**
     * Reloads the list: reads goodsTypeId, salesSortValue, the three filter fields and
     * searchKeyword, then calls the loader for goodsType. Only mode "4" also sends dhSortValue,
     * and a goodsType outside "1" to "5" sends no request. It does not call showLoading itself.
     */
    public void refreshGoodsList() {
        if (goodsType.equals("3")) {
            loadGoodsList(goodsTypeId, salesSortValue, filterId, filterType, searchKeyword, filterValue);
        } else if (goodsType.equals("1")) {
            loadCakeGoods(goodsTypeId, salesSortValue, filterId, filterType, searchKeyword, filterValue);
        } else if (goodsType.equals("2")) {
            loadSmkGoods(goodsTypeId, salesSortValue, filterId, filterType, searchKeyword, filterValue);
        } else if (goodsType.equals("4")) {
            loadIntegralGoods(goodsTypeId, salesSortValue, filterId, filterType, searchKeyword, filterValue, dhSortValue);
        } else if (goodsType.equals("5")) {
            loadGroupGoods(goodsTypeId, salesSortValue, filterId, filterType, searchKeyword, filterValue);
        }
    }

    /**
     * position indexes laundryAdapter.getData(). Both full-reduction labels open the promotion
     * screen with typeOne and amount 0. Both add-to-cart icons need a login; without one,
     * HomeActivity is started with "1" and F0 returns.
     */
    @Override
    public void F0(d.g.a.c.a.c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_manjian_2: {
                startFullReductionPromotion(this,laundryAdapter.getData().get(position).getFull_minus_id(), AppConstants.FullReductionConstants.typeOne,goodsType, 0);
            } break;
            case R.id.tv_manjian: {
                startFullReductionPromotion(this,laundryAdapter.getData().get(position).getFull_minus_id(), AppConstants.FullReductionConstants.typeOne,goodsType, 0);
            } break;
            case R.id.iv_add_shop_2: {
                if (!DataUtils.isLogin()) {
                    HomeActivity.start(this, "1");
                    return;
                }
                // Mode "5" skips the spec check. Other modes need both specifications and
                // specifications_details to be non-empty, otherwise the toast below is shown.
                if (goodsType.equals("5") || (!laundryAdapter.getData().get(position).getSpecifications().equals("")
                        && !laundryAdapter.getData().get(position).getSpecifications_details().equals(""))) {
                    // Kept in the field so the spec-detail loaders can bind their response to this
                    // popup.
                    addShopPopup = new AddShopPopup(this, laundryAdapter.getData().get(position));
                    addShopPopup.setOnOrderListener(new AddShopPopup.OnOrderListener() {
                        @Override
                        public void onSpecSelected(String goodsInfoDetailsId, String goodsInfoId) {
                            // When the selected category pid is "24", choosing a spec requests
                            // nothing.
                            if (goodsTypeId.equals("24")) return;
                            // Mode "4" has no spec loader here, so in that mode choosing a spec
                            // requests nothing.
                            if (goodsType.equals("3")) {
                                loadGoodsAlert(goodsInfoDetailsId,  goodsInfoId);
                            } else if (goodsType.equals("1")) {
                                loadCakeAlert(goodsInfoDetailsId, goodsInfoId);
                            } else if (goodsType.equals("2")) {
                                loadSmkGoodsAlert(goodsInfoDetailsId, goodsInfoId);
                            } else if (goodsType.equals("5")) {
                                loadGroupGoodsAlert(goodsInfoDetailsId,goodsInfoId);
                            }
                        }

                        @Override
                        public void onConfirm(String goodsInfoDetailsId, String goodsInfoId, String price, String quantity, String goodsTypeParentId) {
                            // The fourth argument becomes the cart's store id: the fixed strings
                            // "xy", "mb" and "tuan" for modes "3", "1" and "5", and
                            // getString(storeIdKey) for mode "2". Only mode "5" passes
                            // goodsTypeParentId on.
                            if (goodsType.equals("3")) {
                                addShopCar(goodsType, quantity, price, "xy", goodsInfoDetailsId,goodsInfoId,"");
                            } else if (goodsType.equals("1")) {
                                addShopCar(goodsType, quantity, price, "mb", goodsInfoDetailsId,goodsInfoId,"");
                            } else if (goodsType.equals("2")) {
                                addShopCar(goodsType, quantity, price, getString(AppUrls.BundleKeys.storeIdKey), goodsInfoDetailsId,goodsInfoId,"");
                            } else if (goodsType.equals("5")) {
                                addShopCar(goodsType, quantity, price, "tuan", goodsInfoDetailsId, goodsInfoId, goodsTypeParentId);
                            }
                            // Dismissed right after the cart request is issued, before its
                            // response.
                            addShopPopup.dismiss();
                        }
                    });
                    addShopPopup.showPopupWindow();
                } else {
                    toast("无规格无法添加购物车");
                }
            } break;
            // Same as iv_add_shop_2. onConfirm below reaches the same addShopCar calls through a
            // nested branch order.
            case R.id.iv_add_shop: {
                if (!DataUtils.isLogin()) {
                    HomeActivity.start(this, "1");
                    return;
                }
                if (goodsType.equals("5") || (!laundryAdapter.getData().get(position).getSpecifications().equals("")
                        && !laundryAdapter.getData().get(position).getSpecifications_details().equals(""))) {
                    addShopPopup = new AddShopPopup(this, laundryAdapter.getData().get(position));
                    addShopPopup.setOnOrderListener(new AddShopPopup.OnOrderListener() {
                        @Override
                        public void onSpecSelected(String goodsInfoDetailsId, String goodsInfoId) {
                            if (goodsTypeId.equals("24")) return;
                            if (goodsType.equals("3")) {
                                loadGoodsAlert(goodsInfoDetailsId,  goodsInfoId);
                            } else if (goodsType.equals("1")) {
                                loadCakeAlert(goodsInfoDetailsId, goodsInfoId);
                            } else if (goodsType.equals("2")) {
                                loadSmkGoodsAlert(goodsInfoDetailsId, goodsInfoId);
                            } else if (goodsType.equals("5")) {
                                loadGroupGoodsAlert(goodsInfoDetailsId,goodsInfoId);
                            }
                        }

                        @Override
                        public void onConfirm(String goodsInfoDetailsId, String goodsInfoId, String price, String quantity, String goodsTypeParentId) {
                            if (goodsType.equals("3")) {
                                addShopCar(goodsType, quantity, price, "xy", goodsInfoDetailsId,goodsInfoId,"");
                            } else if (goodsType.equals("1")) {
                                addShopCar(goodsType, quantity, price, "mb", goodsInfoDetailsId,goodsInfoId,"");
                            } else if (!goodsType.equals("2")) {
                                if (goodsType.equals("5")) {
                                    addShopCar(goodsType, quantity, price, "tuan", goodsInfoDetailsId, goodsInfoId, goodsTypeParentId);
                                }
                            } else {
                                addShopCar(goodsType, quantity, price, getString(AppUrls.BundleKeys.storeIdKey), goodsInfoDetailsId,goodsInfoId,"");
                            }
                            addShopPopup.dismiss();
                        }
                    });
                    addShopPopup.showPopupWindow();
                } else {
                    toast("无规格无法添加购物车");
                }
            } break;
        }
    }

    /**
     * Delegates to StatusHelper.showNetworkError with the given retry listener.
     */
    public void showErrorLayout(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Delegates to StatusHelper.showToast with a resource id, the same as showStatusText.
     */
    public void showStatusIcon(int id) {
        StatusHelper.showToast(this, id);
    }

    public void showStatusText(int id) {
        StatusHelper.showToast(this, id);
    }

    public void showNetError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Returns the first index in topAdapter.getData() whose isPTure is true, or -1 when none is
     * flagged or the list is empty.
     */
    public int findSelectedTypeIndex() {
        for (int i = 0; i < topAdapter.getData().size(); i++) {
            if (topAdapter.getData().get(i).isPTure()) return i;
        }
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_laundry_app;
    }

    /**
     * Builds a HistoryData from the id of the row at position and hands it to
     * HistoryManager.delete, then reloads every row from loadAll.
     */
    @Override
    public void onDelete(int position) {
        HistoryData historyData = new HistoryData(mHistoryAdapter.getData().get(position).getId(), et_Search.getText().toString());
        HistoryManager.getInstance().delete(historyData);
        mHistoryAdapter.v1(HistoryManager.getInstance().loadAll());
    }

    /**
     * Uses laundryAdapter, so initView must have run first. Ends with loadGoodsTypes, which leads
     * to the first list request.
     */
    @Override
    public void initData() {
        showLoading();
        // The click listener turns focusability back on and requests focus. The focus listener
        // below then reloads history and shows the panel.
        et_Search.setFocusable(false);
        et_Search.setOnClickListener(v -> {
            et_Search.setFocusable(true);
            et_Search.setFocusableInTouchMode(true);
            et_Search.requestFocus();
            et_Search.findFocus();
            AppUtils.showKeyboard(AppLaundryActivity.this, et_Search);
        });

        // Consumes only IME_ACTION_SEARCH by returning true; other actions return false. An empty
        // query shows a toast and leaves the panel open. The keyword is saved to history before
        // searchKeyword is set and the list reloads.
        et_Search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!et_Search.getText().toString().equals("")) {
                    AppUtils.hideKeyboard(AppLaundryActivity.this);
                    lin_SousuoPanel.setVisibility(View.GONE);
                    et_Search.setFocusable(false);
                    saveSearchHistory(et_Search.getText().toString());
                    searchKeyword = et_Search.getText().toString();
                    refreshGoodsList();
                } else {
                    toast("请输入你的搜索内容");
                }
                return true;
            }
            return false;
        });

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_ClearText.setVisibility(View.GONE);
                } else {
                    iv_ClearText.setVisibility(View.GONE);
                }
            }
        });
        // Focus and keyboard are restored before the text is cleared, so the panel opens and the
        // box is ready for new input.
        iv_ClearText.setOnClickListener(v -> {
            et_Search.setFocusable(true);
            et_Search.setFocusableInTouchMode(true);
            et_Search.requestFocus();
            et_Search.findFocus();
            AppUtils.showKeyboard(AppLaundryActivity.this,et_Search);
            et_Search.setText("");
        });
        // keyboardEnable(true) has ImmersionBar adjust the window for the soft keyboard. The
        // status bar uses dark text on white.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(true)
                .init();

        // Each time focus arrives, history is reloaded before the panel is shown, so keywords
        // saved by earlier searches appear.
        et_Search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHistoryAdapter.v1(HistoryManager.getInstance().loadAll());
                    lin_SousuoPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Header inflated without a parent; it holds the hot-word grid and the clear-all control.
        mHeaderView = LayoutInflater.from(AppLaundryActivity.this).inflate(R.layout.include_soushuo, null);
        mRecycler_Hot = mHeaderView.findViewById(R.id.recycler_hot);
        mCleanLayout = mHeaderView.findViewById(R.id.lin_clean_all);
        // Clears all stored history and reloads the history list from HistoryManager.
        mCleanLayout.setOnClickListener(v -> {
            HistoryManager.getInstance().clear();
            mHistoryAdapter.v1(HistoryManager.getInstance().loadAll());
        });
        mHotAdapter = new StringTitleAdapter(R.layout.item_hot);
        // canScrollVertically returns false, so the hot-word list does not scroll vertically on
        // its own.
        mRecycler_Hot.setLayoutManager(new SpacesItemDecorationGridLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler_Hot.setAdapter(mHotAdapter);

        // The history adapter gets the header, the current history rows and this activity as its
        // delete listener.
        mHistoryAdapter = new HistoryAdapter(R.layout.item_history);
        mHistoryAdapter.p1(mHeaderView);
        mHistoryAdapter.v1(HistoryManager.getInstance().loadAll());
        mHistoryAdapter.setOnDeleteListener(this);
        mRecycler_History.setLayoutManager(new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SearchFlexboxLayoutManager flexboxLayoutManager = new SearchFlexboxLayoutManager(this, 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycler_History.setLayoutManager(flexboxLayoutManager);
        mRecycler_History.setAdapter(mHistoryAdapter);

        mHotAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                et_Search.setText(mHotAdapter.getData().get(position));
                AppUtils.hideKeyboard(AppLaundryActivity.this);
                lin_SousuoPanel.setVisibility(View.GONE);
                et_Search.setFocusable(false);
                saveSearchHistory(mHotAdapter.getData().get(position));
            }
        });
        // A history tap runs the search at once: the entry becomes searchKeyword, the list
        // reloads, and saveSearchHistory deletes and re-inserts the entry.
        mHistoryAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                et_Search.setText(mHistoryAdapter.getData().get(position).getHistoryString());
                AppUtils.hideKeyboard(AppLaundryActivity.this);
                searchKeyword = mHistoryAdapter.getData().get(position).getHistoryString();
                refreshGoodsList();
                lin_SousuoPanel.setVisibility(View.GONE);
                et_Search.setFocusable(false);
                saveSearchHistory(mHistoryAdapter.getData().get(position).getHistoryString());
            }
        });
        // Uses getSerializable("AppLaundryActivity") when it is not null, otherwise keeps "3". It
        // must run before the category adapter and grid below, which read goodsType.
        goodsType = getSerializable("AppLaundryActivity") == null ? goodsType : getSerializable("AppLaundryActivity");
        topAdapter = new GoodsTypeAdapter(R.layout.item_app_laundry_top, goodsType);
        GridLayoutManager layoutManager;
        // Category columns: 4 for modes "1", "4" and "5", and 5 for mode "3" and every other
        // value, such as "2".
        if (goodsType.equals("3")) {
            layoutManager = new GridLayoutManager(this, 5);
        } else if (goodsType.equals("1")) {
            layoutManager = new GridLayoutManager(this, 4);
        } else if (goodsType.equals("4")) {
            layoutManager = new GridLayoutManager(this, 4);
        } else if (goodsType.equals("5")) {
            layoutManager = new GridLayoutManager(this, 4);
        } else {
            layoutManager  = new GridLayoutManager(this, 5);
        }
        // Mode "4" sets the goods adapter to price mode 2, hides the cart and shows the rel_dh
        // sort. Every mode except "4" and "5" shows the screen button, so mode "5" gets neither.
        if (goodsType.equals("4")) {
            laundryAdapter.setPriceMode(2);
            rel_Car.setVisibility(View.GONE);
            rel_Dh_Navbar.setVisibility(View.VISIBLE);
        } else if (!goodsType.equals("5")) {
            rel_Screen.setVisibility(View.VISIBLE);
        }
        recycler_Top_Change.setLayoutManager(layoutManager);
        recycler_Top_Change.setAdapter(topAdapter);
        topAdapter.z1(this);
        // Mode "4" copies six fields of the row into an IntegralGroomgoodsApi bean and calls
        // IntegralMallFragment.openSubmitOrder. Other modes open BrowserShopActivity with a detail
        // URL built from the row.
        laundryAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                if (goodsType.equals("4")) {
                    IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean intrgralGoodsListBean = new IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean();
                    intrgralGoodsListBean.setName(laundryAdapter.getData().get(position).getName());
                    intrgralGoodsListBean.setCode(laundryAdapter.getData().get(position).getCode());
                    intrgralGoodsListBean.setPid(laundryAdapter.getData().get(position).getPid());
                    intrgralGoodsListBean.setPhoto(laundryAdapter.getData().get(position).getPhoto());
                    intrgralGoodsListBean.setPrice(laundryAdapter.getData().get(position).getPrice());
                    intrgralGoodsListBean.setSpecifications(laundryAdapter.getData().get(position).getSpecifications());
                    IntegralMallFragment.openSubmitOrder(getContext(), intrgralGoodsListBean, getString(AppUrls.BundleKeys.storeTypeKey));
                } else {
                    // Uses the same goodsType-to-store-type mapping as refreshCartNumber; for
                    // example, mode "2" adds "&type=2" to the URL.
                    String storeType = "";
                    if (goodsType.equals("1")) storeType = "3";
                    else if (goodsType.equals("2")) storeType = "2";
                    else if (goodsType.equals("3")) storeType = "1";
                    else if (goodsType.equals("4")) storeType = "";
                    else if (goodsType.equals("5")) storeType = "4";
                    BrowserShopActivity.start(getContext(), AppUrls.goodsDetailUrl + laundryAdapter.getData().get(position).getGoods_id()
                            + "&goods_type_parent_id=" + laundryAdapter.getData().get(position).getGoods_type_parent_id()
                            + "&store_id=" + laundryAdapter.getData().get(position).getStore_id()
                            + "&spe=" + laundryAdapter.getData().get(position).getSpecifications_details()
                            + "&specifications=" + laundryAdapter.getData().get(position).getSpecifications()
                            + "&type=" + storeType
                             + "&token=", storeType, getString(AppUrls.BundleKeys.storeIdKey));
                }
            }
        });
        // Only the categories are requested here; the goods list follows from loadGoodsTypes once
        // they arrive.
        loadGoodsTypes();
    }

    /**
     * Called from B0 in loadGoodsTypes and every list loader; it passes reloadData to post instead
     * of calling it directly.
     */
    public void scheduleReload() {
        post(() -> reloadData());
    }

    /**
     * Must run before initData, which uses laundryAdapter, and before onResume, which uses
     * badgeView. The goods list starts with a LinearLayoutManager, matching isGrid false.
     */
    @Override
    public void initView() {
        badgeView = new f_2(this);
        badgeView.r(getResources().getColor(R.color.main_red));
        badgeView.E(30.0F, false);
        badgeView.h(Gravity.END | Gravity.TOP);
        badgeView.t(8.0F, 0.0F, true);
        laundryRecycler = findViewById(R.id.recycler_laundry);
        mRecycler_History = findViewById(R.id.recycler_his);
        statusLayout = findViewById(R.id.hl_status_hint);
        mRecycler_History = findViewById(R.id.recycler_his);
        lin_SousuoPanel = findViewById(R.id.lin_soushuo);
        et_Search = findViewById(R.id.seartch);
        tv_Cancel = findViewById(R.id.tv_cancel);
        rel_Car = findViewById(R.id.rel_car);
        iv_ClearText = findViewById(R.id.shanchu);
        rel_ChangeMode = findViewById(R.id.rel_change_mode);
        iv_ChangeMode = findViewById(R.id.iv_change_mode);
        rel_Composite = findViewById(R.id.rel_composite);
        rel_Screen = findViewById(R.id.rel_screen);
        lin_pop_Head = findViewById(R.id.lin_pop_head);
        tv_Composite = findViewById(R.id.tv_composite);
        tv_Sales = findViewById(R.id.tv_sales);
        rel_Sales = findViewById(R.id.rel_sales);
        rel_Dh = findViewById(R.id.tv_dh);
        rel_Dh_Navbar = findViewById(R.id.rel_dh);
        recycler_Top_Change = findViewById(R.id.recycler_top_change);
        // These seven views are the seven ids handled by onClick; no other id there does anything.
        setOnClickListener(tv_Cancel, rel_ChangeMode, rel_Composite, rel_Screen, rel_Sales,rel_Car,rel_Dh_Navbar);
        laundryAdapter = new LaundryModeOneAdapter();
        LinearLayoutManager lManager = new LinearLayoutManager(this);
        laundryRecycler.setLayoutManager(lManager);
        laundryRecycler.setAdapter(laundryAdapter);
        laundryAdapter.x1(this);
        initEmptyAndErrorViews();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public void showStatusWithRetry(int iconResId, int hintResId, int actionResId,StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, iconResId, hintResId, actionResId, listener);
    }

    /**
     * A tap on the already-flagged category does nothing. Otherwise every flag is cleared, the
     * tapped bean is flagged and its pid stored, the three filters are cleared and the list
     * reloads. searchKeyword and the sort values are kept. For example, tapping index 2 while 0 is
     * flagged leaves only index 2 flagged.
     */
    @Override
    public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
        if (!goodsTypes.get(position).isPTure()) {
            for (int i = 0; i < goodsTypes.size(); i++) {
                FindGoodsTypeApi.Bean bean = goodsTypes.get(i);
                bean.setPTure(false);
                goodsTypes.set(i, bean);
            }
            FindGoodsTypeApi.Bean bean = goodsTypes.get(position);
            bean.setPTure(true);
            goodsTypes.set(position, bean);
            topAdapter.v1(goodsTypes);
            goodsTypeId = goodsTypes.get(position).getPid();
            filterId = "";
            filterType = "";
            filterValue = "";
            refreshGoodsList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_dh:
                // The first tap sets dhSortValue to sortOption1 and turns the label red; the next
                // tap clears it and sets the label back to black.
                if (dhToggled) {
                    dhToggled = false;
                    rel_Dh.setTextColor(ContextCompat.getColor(this, R.color.main_black));
                    dhSortValue = "";
                } else {
                    dhToggled = true;
                    rel_Dh.setTextColor(ContextCompat.getColor(this, R.color.main_red));
                    dhSortValue = AppUrls.SortOptions.sortOption1;
                }
                refreshGoodsList();
                break;
            // Opens the cart with no order bean when logged in; otherwise starts HomeActivity with
            // "1", as F0 does.
            case R.id.rel_car:
                if (DataUtils.isLogin()) startShopCar(this, goodsType, getString(AppUrls.BundleKeys.storeIdKey), null);
                else HomeActivity.start(this, "1");
                break;
            case R.id.rel_screen:
                // Screen options are requested for the current goodsTypeId; mode "2" uses the Smk
                // endpoint.
                if (goodsType.equals("2")) showSmkScreenDialog(goodsTypeId);
                else showScreenDialog(goodsTypeId);
                break;
            case R.id.rel_sales:
                // Toggles salesSortValue between sortSales and "". It shares that field with the
                // composite popup, so each one overwrites the other's choice.
                if (salesToggled) {
                    salesToggled = false;
                    tv_Sales.setTextColor(ContextCompat.getColor(this, R.color.main_black));
                    salesSortValue = "";
                } else {
                    salesToggled = true;
                    tv_Sales.setTextColor(ContextCompat.getColor(this, R.color.main_red));
                    salesSortValue = AppUrls.SortOptions.sortSales;
                }
                refreshGoodsList();
                break;
            case R.id.rel_composite:
                // Returns early when compositePopup.L() is true. The listener created once below
                // maps index 0, 1 and 2 to sortDefault, sortOption1 and sortOption2; any other
                // index returns without reloading. Later taps only pass compositeIndex back
                // through setSelectedIndex.
                if (compositePopup != null && compositePopup.L()) return;
                if (compositePopup == null) {
                    compositePopup = new CompositeSortPopup(getContext(), compositeIndex);
                    compositePopup.setOnSortSelectListener(new CompositeSortPopup.OnSortSelectListener() {
                        @Override
                        public void onSelect(int index, String label) {
                            compositeIndex = index;
                            tv_Composite.setText(label);
                            if (index == 0) {
                                salesSortValue = AppUrls.SortOptions.sortDefault;
                            } else if (index == 1) {
                                salesSortValue = AppUrls.SortOptions.sortOption1;
                            } else if (index == 2) {
                                salesSortValue = AppUrls.SortOptions.sortOption2;
                            } else {
                                return;
                            }
                            refreshGoodsList();
                        }
                    });
                } else {
                    compositePopup.setSelectedIndex(compositeIndex);
                }
                new d.q.c.c_2.a_2(getContext())
                        .H(Boolean.FALSE)
                        .z(lin_pop_Head)
                        .o(compositePopup)
                        .Q();
                break;
            case R.id.rel_change_mode:
                // Each switch sets a new layout manager and sets the adapter on the recycler
                // again. Grid uses 2 columns and style 2, linear uses style 1, and the icon
                // changes to match.
                if (!isGrid) {
                    laundryAdapter.setLayoutStyle(2);
                    GridLayoutManager gManager = new GridLayoutManager(this, 2);
                    laundryRecycler.setLayoutManager(gManager);
                    laundryRecycler.setAdapter(laundryAdapter);
                    isGrid = true;
                    iv_ChangeMode.setBackgroundResource(R.mipmap.lau_qihuan2);
                } else if (isGrid) {
                    laundryAdapter.setLayoutStyle(1);
                    LinearLayoutManager lManager = new LinearLayoutManager(this);
                    laundryRecycler.setLayoutManager(lManager);
                    laundryRecycler.setAdapter(laundryAdapter);
                    isGrid = false;
                    iv_ChangeMode.setBackgroundResource(R.mipmap.lau_qihuan);
                }
                break;
            case R.id.tv_cancel:
                // Cancel closes the activity.
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the count is fetched again after returning from the cart or a
        // detail page. When logged out, 0 is set without a request.
        super.onResume();
        if (DataUtils.isLogin()) {
            refreshCartNumber();
        } else {
            badgeView.k(rel_Car).p(0);
        }
    }

    @Override
    public void hideLoading() {
        StatusHelper.hideLoading(this);
    }

    /**
     * Delegates to StatusHelper.showNetworkError, the same call as showNetError and
     * showErrorLayout.
     */
    public void showStatusLayoutRetry(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    @Override
    public void showLoading() { StatusHelper.showLoading(this); }

    /**
     * Both branches insert HistoryData(null, keyword). If exists(keyword) is true, the stored
     * entry is first rebuilt from find(keyword)'s id and string and deleted, so the keyword is
     * inserted again as a new entry.
     */
    public void saveSearchHistory(String keyword) {
        HistoryData historyData;
        if (HistoryManager.getInstance().exists(keyword)) {
            HistoryData storedHistory = new HistoryData(
                    HistoryManager.getInstance().find(keyword).getId(),
                    HistoryManager.getInstance().find(keyword).getHistoryString());
            HistoryManager.getInstance().delete(storedHistory);
            historyData = new HistoryData(null, keyword);
        } else {
            historyData = new HistoryData(null, keyword);
        }
        HistoryManager.getInstance().insert(historyData);
    }

    /**
     * Hides the status layout through StatusHelper.hideLoading, the same call hideLoading makes.
     */
    public void hideStatusLayout() { StatusHelper.hideLoading(this); }

    /**
     * Delegates to StatusHelper.showLayout with a drawable icon and hint but no action text.
     */
    public void showEmptyImage(Drawable statusIcon, CharSequence statusHint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, statusIcon, statusHint, listener);
    }
}
