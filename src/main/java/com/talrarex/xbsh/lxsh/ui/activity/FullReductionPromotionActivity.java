/*
 * Shows a two-column grid of goods for either a full-reduction promotion page or a
 * make-up-the-order page, chosen in initData from the type extra, and fetches the goods from a
 * regular or a cake endpoint depending on whether the "AppLaundryActivity" extra is "3" or "1". F0
 * handles taps on the two add-icon ids by opening AddShopFullPopup. Choosing a spec in the popup
 * calls alertGoods to fetch spec data, and confirming calls addShopCar. Outside type one, each
 * successful add lowers totalPrice, redraws the shortfall tip and appends the returned pid to
 * resultJson. The confirm button hands resultJson back to the caller as a result extra.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AddShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.CakeGoodsCouListApi;
import com.talrarex.xbsh.lxsh.http.api.CakeGoodsFullListApi;
import com.talrarex.xbsh.lxsh.http.api.CouListApi;
import com.talrarex.xbsh.lxsh.http.api.FullListApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.AddShopFullPopup;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.ui.adapter.FullReductionAdapter;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.util.DataUtils;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import app.model.TextHolder;

/**
 * 满减促销页面
 */
public class FullReductionPromotionActivity extends BaseActivity implements c_2.i_2 {
    public RecyclerView recyclerView;
    /**
     * Filled only on type two, from the first promotion entry's text; showDiscountTip prints it
     * after "已享满" once the shortfall is no longer positive.
     */
    public String discountText = "";

    public FullReductionAdapter adapter;
    public RelativeLayout bottomLayout;
    public TextView tipsText;
    /**
     * Comma-separated pids from successful adds; while it is still empty the confirm button only
     * toasts and the page stays open.
     */
    public String resultJson = "";
    public String goodsCount = "0"; // 满减类型或者凑单类型已经有的商品数量
    /**
     * Seeded from the manjianKey extra and reduced by price times quantity on each add, so it can
     * reach zero or go negative, which switches the tip to the discount text.
     */
    public double totalPrice = 0; // 满减类型或者凑单类型还差多少金额
    /**
     * Replaced on every add-icon tap; alertGoods binds its response to whichever popup is current
     * and checks for null before doing so.
     */
    public AddShopFullPopup addShopPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_redution_promotion;
    }

    @Override
    public void initView() {
        // Views bound here are used by initData and the callbacks below, so they must be found before initData
        // runs.
        recyclerView = findViewById(R.id.full_recycler);
        bottomLayout = findViewById(R.id.rel_bom);
        tipsText = findViewById(R.id.tv_cx);
    }

    @Override
    public void initData() {
        adapter = new FullReductionAdapter();
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.x1(this);
        // Builds the detail URL from the tapped item's goods id, spec details and specifications,
        // leaving store_id and token empty in the query.
        adapter.z1(((baseQuickAdapter, view, position) -> {
            // 查看详情
            BrowserShopActivity.start(getContext(), AppUrls.goodsDetailUrl +
                    adapter.getData().get(position).getGoodsId() + "&store_id=&spe=" + adapter.getData().get(position).getSpecificationsDetails() +
                    "&specifications=" + adapter.getData().get(position).getSpecifications() + "&type=1&token=", "1", "");
        }));
        // Type one shows the promotion list with no bottom bar; its tip text is filled later by
        // the list response.
        if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeOne)) {
            setTitle("满减促销");
            bottomLayout.setVisibility(View.GONE);
            loadData();
        } else {
            // Type two also loads the promotion list but shows the bottom bar; any other type
            // value falls through to the make-up page.
            if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeTwo)) {
                setTitle("满减促销");
                bottomLayout.setVisibility(View.VISIBLE);
                loadData();
            } else { // 三
                setTitle("凑单页面");
                bottomLayout.setVisibility(View.VISIBLE);
                loadGoodsByType();
            }

            // An extra of "30.5" yields 30.5 and the tip "已选0件距离满减还差￥30.5"; 0 is the fallback
            // default, and 0 shows the discount text instead.
            double surplus = NumberUtils.parseDoubleOrDefault(getString(AppConstants.FullReductionConstants.manjianKey), 0);
            totalPrice = surplus;
            // goodsCount is still "0" at this point, so the tip starts from zero selected items.
            showDiscountTip(goodsCount, surplus);
        }

        setOnClickListener(R.id.tv_confirm);
    }

    public void loadData() {
        // "3" picks the regular endpoints and "1" the cake ones; any other value loads nothing and
        // leaves the grid empty.
        if (getString("AppLaundryActivity").equals("3")) {
            loadFullList(getString(AppUrls.BundleKeys.pid));
        } else if (getString("AppLaundryActivity").equals("1")) {
            loadCakeFullList(getString(AppUrls.BundleKeys.pid));
        }

    }

    public void loadGoodsByType() {
        if (getString("AppLaundryActivity").equals("3")) {
            loadCouGoods();
        } else if (getString("AppLaundryActivity").equals("1")) {
            loadCakeGoods();
        }

    }


    /**
     * 凑单
     */
    private void loadCouGoods() {
        // Requests the make-up goods list and hands its goods straight to the adapter; this list
        // carries no promotion text.
        b_2.j(this).a(new CouListApi().initToken()).s(new a_2<HttpData<FullListApi.Bean>>(this) {
            @Override
            public void F(HttpData<FullListApi.Bean> bean) {
                adapter.v1(bean.getObj().getGoods());
            }
        });
    }

    /**
     * 凑单 蛋糕
     */
    private void loadCakeGoods() {
        b_2.j(this).a(new CakeGoodsCouListApi().fillToken()).s(new a_2<HttpData<FullListApi.Bean>>(this) {
            @Override
            public void F(HttpData<FullListApi.Bean> bean) {
                adapter.v1(bean.getObj().getGoods());
            }
        });
    }


    /**
     * 满减列表
     */
    private void loadFullList(String pid) {
        b_2.j(this).a(new FullListApi().initToken().setPid(pid)).s(new a_2<HttpData<FullListApi.Bean>>(this) {
            @Override
            public void F(HttpData<FullListApi.Bean> bean) {
                // Type one writes "name：以下商品fulltext" from the first promotion into the tip. Type
                // two only stores the fulltext, so the shortfall tip is kept. An empty promotion
                // list leaves both untouched, and the goods are loaded in every case.
                if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeOne)) {
                    if (bean.getObj().getFull().size() > 0)
                        tipsText.setText(bean.getObj().getFull().get(0).getName() + "：以下商品" + bean.getObj().getFull().get(0).getFulltext());
                } else if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeTwo)) {
                    if (bean.getObj().getFull().size() > 0)
                        discountText = bean.getObj().getFull().get(0).getFulltext();
                }
                adapter.v1(bean.getObj().getGoods());
            }
        });
    }

    /**
     * 蛋糕满减列表
     */
    private void loadCakeFullList(String pid) {
        b_2.j(this).a(new CakeGoodsFullListApi().fillToken().setPid(pid)).s(new a_2<HttpData<FullListApi.Bean>>(this) {
            @Override
            public void F(HttpData<FullListApi.Bean> bean) {
                // As in loadFullList, type two keeps the full-reduction text in discountText so the
                // shortfall tip shown by initData stays in place.
                if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeOne)) {
                    if (bean.getObj().getFull().size() > 0)
                        tipsText.setText(bean.getObj().getFull().get(0).getName() + "：以下商品" + bean.getObj().getFull().get(0).getFulltext());
                } else if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeTwo)) {
                    if (bean.getObj().getFull().size() > 0)
                        discountText = bean.getObj().getFull().get(0).getFulltext();
                }
                adapter.v1(bean.getObj().getGoods());
            }
        });
    }


    @Override
    public void F0(c_2 baseQuickAdapter, View view, int position) {
        // Both add-icon ids share one branch; taps on any other child view are ignored.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_add_shop:
            case R.id.iv_add_shop_2:
                // Logged-out users are sent to HomeActivity with "1" instead of seeing the popup.
                if (DataUtils.isLogin()) {
                    // An empty specifications or spec-details string means the item cannot be
                    // added, so a toast is shown and no popup opens.
                    if (adapter.getData().get(position).getSpecifications().equals("") || adapter.getData().get(position).getSpecificationsDetails().equals("")) {
                        toast("无规格无法添加购物车");
                        return;
                    }

                    addShopPopup = new AddShopFullPopup(this, adapter.getData().get(position));
                    addShopPopup.setOnFullOrderListener(new AddShopFullPopup.OnFullOrderListener() {
                        @Override
                        public void onSpecSelected(String specIds, String specNames) {
                            alertGoods(specIds, specNames);
                        }

                        @Override
                        public void onConfirm(String specIds, String specNames, String price, String number) {
                            // "3" posts with store id "xy" and "1" with "mb"; any other value
                            // posts nothing, yet the popup is still dismissed.
                            if (getString("AppLaundryActivity").equals("3")) {
                                addShopCar(getString("AppLaundryActivity"), number, price, "xy", specIds, specNames);
                            } else if (getString("AppLaundryActivity").equals("1")) {
                                addShopCar(getString("AppLaundryActivity"), number, price, "mb", specIds, specNames);
                            }
                            addShopPopup.dismiss();
                        }
                    });
                    addShopPopup.showPopupWindow();
                } else {
                    HomeActivity.start(this, "1");
                }
                break;
        }
    }

    /**
     * 显示距离满减还差多少
     */
    public void showDiscountTip(String more, double totalprice) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // With more "2" and totalprice 15.0 the text is "已选2件距离满减还差￥15.0", and the red span runs
        // from the ￥ sign to the end, covering "￥15.0".
        if (totalprice > 0) {
            String AllcMapStr = "已选" + more + "件距离满减还差￥" + totalprice;
            stringBuilder.append(AllcMapStr);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), AllcMapStr.indexOf("￥"),
                    AllcMapStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsText.setMovementMethod(LinkMovementMethod.getInstance());
            tipsText.setText(stringBuilder);
        } else {
            // A zero or negative shortfall shows "已享满" followed by discountText, which is still
            // empty unless a type-two promotion list has loaded.
            String dis = new StringBuilder("已享满").append(discountText).toString();
            tipsText.setText(dis);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_confirm:
                // The result carries the comma-joined pids under the key below, and the activity
                // closes only when at least one add has succeeded.
                if (!resultJson.equals("")) {
                    setResult(RESULT_OK, new Intent().putExtra("FullReductionPromotionActivity_Json", resultJson));
                    finish();
                } else {
                    toast("还未添加凑单商品");
                }
                break;
        }
    }


    private void addShopCar(String key, String number, String price, String type, final String specIds, final String specNames) {
        // Argument mapping: key becomes the type, specIds the detail id, the "xy"/"mb" value the
        // store id, and specNames the goods info id.
        b_2.j(this).a(new AddShopCarApi().fillToken().setType(key).setQuantity(number).setGoodsInfoDetilsId(specIds).setPrice(price).setStoreId(type).setGoodsInfoId(specNames)).s(new a_2<HttpData<AddShopCarApi.Bean>>(this) {

            @Override
            public void F(HttpData<AddShopCarApi.Bean> data) {
                // Type one only shows the success dialog and posts the event; it keeps no
                // shortfall or pid tally.
                if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeOne)) {
                    new TipsDialog.Builder(getContext()).setIcon(R.drawable.tips_finish_ic).setMessage(getString(R.string.add_shopping)).setDuration(AppConstants.requestCode).k(v -> {
                        EventBus.getDefault().post(new TextHolder("2"));
                    }).show();
                } else if (getString(AppConstants.FullReductionConstants.typeKey).equals(AppConstants.FullReductionConstants.typeTwo)) {

                    new TipsDialog.Builder(getContext()).setIcon(R.drawable.tips_finish_ic).setMessage("添加凑单成功").setDuration(AppConstants.requestCode).k(v -> {
                        EventBus.getDefault().post(new TextHolder("2"));
                    }).show();
                    // Price "12.5" with number "2" gives 25; a totalPrice of 30 drops to 5 and the
                    // tip reads "已选2件距离满减还差￥5.0". A number string that is not an integer makes
                    // Integer.parseInt throw NumberFormatException.
                    double dis = NumberUtils.parseDoubleOrDefault(price, 0) * Integer.parseInt(number);
                    totalPrice = totalPrice - dis;
                    int count = Integer.parseInt(goodsCount);
                    showDiscountTip(Integer.parseInt(number) + count + "", totalPrice);
                    // A comma is added only when pids already exist, so "" becomes "p1" and then
                    // "p1,p2".
                    resultJson = (resultJson.equals("") ? resultJson : resultJson + ",") + data.getObj().getPid();

                } else {
                    // Any type other than one or two, which is the make-up page, repeats the
                    // type-two bookkeeping.
                    new TipsDialog.Builder(getContext()).setIcon(R.drawable.tips_finish_ic).setMessage("添加凑单成功").setDuration(AppConstants.requestCode).k(v -> {
                        EventBus.getDefault().post(new TextHolder("2"));
                    }).show();
                    double dis = NumberUtils.parseDoubleOrDefault(price, 0) * Integer.parseInt(number);
                    totalPrice = totalPrice - dis;
                    int count = Integer.parseInt(goodsCount);
                    showDiscountTip(Integer.parseInt(number) + count + "", totalPrice);
                    resultJson = (resultJson.equals("") ? resultJson : resultJson + ",") + data.getObj().getPid();
                }
            }
        });
    }


    /**
     * 加载商品规格信息
     */
    private void alertGoods(String specIds, String specNames) {
        // Sends the chosen ids and names; only the first returned entry is bound, and an empty
        // array or a missing popup leaves the popup unchanged.
        b_2.j(this).a(new GoodsAlertApi().setGoodsId(specIds).setSpecifications(specNames)).s(new a_2<HttpDataArray<GoodsAlertApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<GoodsAlertApi.Bean> data) {
                if (addShopPopup != null && data.getObj().size() > 0) {
                    addShopPopup.bindGoods(data.getObj().get(0));
                }
            }


        });


    }

    /**
     * 生成 8 条示例文字
     */
    private List<String> createItemTexts() {
        ArrayList<String> list = new ArrayList<>();
        // The loop update fills the list and advances the index. This
        // method is not called in the code shown.
        for (int index = 0; index < 8; list.add("我是第" + index + "条目"), index++) {
        }
        // Holds "我是第0条目" through "我是第7条目", eight entries in index order.
        return list;
    }

}
