/*
 * Runs the order-confirmation screen. It reads the cart JSON and an order type from the launching
 * intent, then loads data through one serial chain of requests: the new-user type, storefronts,
 * self-service cabinets, addresses, the delivery-area polygon and finally the priced order, with
 * each response starting the next request. The fields hold the chosen delivery mode, destination,
 * coupon, freight voucher and card discount. Every change to them shows the calculating overlay
 * and calls refreshOrder, whose response redraws the prices and runs updateSubmitButton again.
 * Order type "3" prices and submits through the group request pair and the other types through the
 * plain pair; a successful submit opens the payment screen, posts a TextHolder event and closes
 * this screen.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ChaoShiJuLiApi;
import com.talrarex.xbsh.lxsh.http.api.GoodSubmitOrderApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsPlaceOrderApi;
import com.talrarex.xbsh.lxsh.http.api.GroupGoodSubmitOrderApi;
import com.talrarex.xbsh.lxsh.http.api.GroupGoodsPlaceOrderApi;
import com.talrarex.xbsh.lxsh.http.api.NewUserApi;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;
import com.talrarex.xbsh.lxsh.http.api.ThreeCircleApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.AddressManagePopup;
import com.talrarex.xbsh.lxsh.ui.popup.BuffetArkPopup;
import com.talrarex.xbsh.lxsh.ui.popup.CenterPopup;
import com.talrarex.xbsh.lxsh.ui.popup.CouponsPopup;
import com.talrarex.xbsh.lxsh.ui.popup.FreightVoucherPopup;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.status.StatusHost;
import app.aop.Permission;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.TextHolder;
import app.ui.adapter.GoodsOrderAdapter;
import app.ui.callbacks.SubmitOrdersBFinishListener;
import app.ui.callbacks.SubmitOrdersCloseListenerC;
import app.ui.callbacks.SubmitOrdersCloseListenerD;
import app.ui.callbacks.SubmitOrdersCloseListenerE;
import app.ui.callbacks.SubmitOrdersFinishListener;
import app.ui.callbacks.SubmitOrdersStatusFinishListener;
import app.util.AppUtils;
import app.util.MapUtils;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import androidx.core.content.ContextCompat;

/**
 *    desc   : 提交订单
 */
public class SubmitOrdersActivity extends BaseActivity implements StatusHost , CouponsPopup.CouponSelectListener , FreightVoucherPopup.FreightSelectListener {

    /**
     * Intent extra that holds the cart JSON. Its value becomes cartJson, the base of every pricing
     * and submit request.
     */
    public static final String SUBMIT_ORDERS_JSON_KEY = "SubmitOrdersActivity_Json";
    /**
     * Result extra from FullReductionPromotionActivity. onCouponResult appends its value to
     * cartJson after a comma.
     */
    public static final String FULL_REDUCTION_JSON_KEY = "FullReductionPromotionActivity_Json";

    /**
     * deliveryMode value for delivery to one of the user's addresses. The submit button and the
     * address row check the same literal "1".
     */
    public static final String TYPE_DELIVERY = "1";
    /**
     * deliveryMode value for pickup at an entry of storefrontList. The cabinet mode uses the
     * literal "3", which has no constant.
     */
    public static final String TYPE_PICKUP = "2";
    public static final String STATE_ON = "1";
    public static final String STATE_OFF = "2";

    /**
     * Address row shown instead of addressLayout for order type "3". Address picks write to the
     * texts of both rows, so either row stays current.
     */
    public RelativeLayout rel_address_tuanLayout;
    public TextView groupBottomAddressText;
    public TextView groupTopAddressText;

    public TextView shopTypeText;
    public TextView discountText;
    public TextView couponsText;
    public TextView freightText;
    public TextView fullReductionText;
    public TextView couponHintText;
    public TextView shippingFeeText;
    public TextView priceText;
    public TextView discountPriceText;
    public TextView topAddressText;
    public TextView bottomAddressText;

    public TextView wordCountText;
    public LinearLayout bottomLayout;

    public TextView expandText;
    public ImageView expandArrow;
    public LinearLayout expandLayout;

    public RelativeLayout shippingFeeLayout;
    public RelativeLayout couponLayout;
    public RelativeLayout discountLayout;
    public RelativeLayout voucherLayout;
    public RelativeLayout couponsLayout;
    public RelativeLayout addressLayout;

    public TextView deliveryTab;
    public TextView storeTab;
    public TextView scanTab;
    public TextView hintText;
    public TextView submitButton;

    public ImageView discountCheck;
    public ImageView addressIcon;
    public ImageView couponArrow;

    public EditText remarkEdit;

    public RelativeLayout loadingLayout;
    public TextView loadingText;

    public MapView mapView;

    public CouponsPopup couponsPopup;
    public FreightVoucherPopup freightVoucherPopup;
    public AddressManagePopup addressManagePopup;

    private StatusLayout statusLayout;

    /**
     * Goods list inside the page. Its layout manager is replaced in initData so that the list
     * never scrolls by itself.
     */
    public RecyclerView detailsRecycler;
    public GoodsOrderAdapter shopAdapter;

    /**
     * Price breakdown from the latest place-order response, null until the first response arrives.
     * The fee popup, coupon popup, getPriceGap, getGoodsAmountDiff and updateSubmitButton all read
     * it, so those paths need a priced order first.
     */
    public GoodsPlaceOrderApi.Bean.TariffBean tariff;
    /**
     * Card behind the discount switch. The place-order handlers assign it only when orderType is
     * "0", and its pid becomes discountId when the switch is turned on.
     */
    public GoodsPlaceOrderApi.Bean.CardListBean selectedCard;
    /**
     * For order type "1", the storefront whose pid matches the shop id extra. Addresses are
     * measured and range-checked from its coordinates; with no match it stays null and no
     * addresses are listed.
     */
    public StorefrontListApi.Bean selectedStore;

    /**
     * Flags for which price reductions are applied. couponSelected and discountSelected share
     * discountId and discountType, so selecting one clears the other.
     */
    public boolean couponSelected = false;
    public boolean discountSelected = false;
    public boolean voucherSelected = false;

    /**
     * Positions of the chosen entries in couponList and voucherList. The place-order handlers flag
     * these positions again on every response, so both must stay below the list sizes.
     */
    public int couponIndex = 0;
    public int voucherIndex = 0;

    /**
     * Cart JSON from the intent, later extended with full-reduction results. It is sent unchanged
     * with each pricing and submit request.
     */
    public String cartJson = "";
    /**
     * Sent as conPid and conType. Type "1" goes with the card pid for the card discount, "2" with
     * a coupon pid, and both are empty when neither is applied.
     */
    public String discountId = "";
    public String discountType = "";
    /**
     * Sent as sanhuan. "2" is the default and resetFreight restores it. checkDeliveryRange sets
     * "1" when the address lies outside the polygon, and the goods handler then shows the LldMoney
     * fee instead of zero.
     */
    public String couponType = "2";
    /**
     * Pid of the chosen freight voucher, sent as yunPid. It is empty when no voucher is chosen and
     * after resetFreight.
     */
    public String voucherId = "";
    /**
     * Coordinates of the current destination, sent with the goods submit. accuracy is the value
     * that MapUtils.toLatLng receives as the second coordinate next to latitude.
     */
    public String accuracy = "";
    public String latitude = "";
    /**
     * Order type from the "ShopCarListFragment_Type" extra, "0" to "3". It picks the storefront
     * query, deliveryType, the request pair and several visibility rules.
     */
    public String orderType;
    /**
     * "1" means address delivery, "2" storefront pickup and "3" self-service cabinet. It is sent
     * as ownVisit on submit and decides which popup the address row opens.
     */
    public String deliveryMode = "1";
    /**
     * Pid of the chosen storefront or cabinet, sent as ownAddress. Only the storefront and cabinet
     * choices set it.
     */
    public String storePid = "";
    /**
     * Recipient data sent on submit. Address choices fill these from the address; storefront and
     * cabinet choices set an empty consignee, the store's phone, and its name followed by its
     * address.
     */
    public String consignee = "";
    public String consigneeMobile = "";
    public String fullAddress = "";
    /**
     * Store type sent with every request. loadNewUser derives it from orderType: "0" gives "1",
     * "2" gives "2", "1" gives "3" and "3" gives "4".
     */
    public String deliveryType = "1";

    /**
     * Remark limit that remarkWatcher enforces. The counter shows it as length/45.
     */
    public int maxWordCount = 45;

    /**
     * Holds the remark at maxWordCount characters and updates the counter and the submit button on
     * each edit.
     */
    public TextWatcher remarkWatcher = new TextWatcher() {
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Kept so that afterTextChanged can compare the latest length with the limit.
            lastText = s;
            System.out.println("s=" + s);
        }
        @Override
        public void afterTextChanged(Editable s) {
            int currentLength = maxWordCount - s.length();
            int currentWordsLength = s.length();
            wordCountText.setText(s.length() + "/" + maxWordCount);
            selectionStart = remarkEdit.getSelectionStart();
            selectionEnd = remarkEdit.getSelectionEnd();
            // Over the limit, the character just before the cursor is deleted and the text is
            // written back. Typing a 46th character at the end leaves the cursor at 46, so the
            // range [45, 46) is deleted; the nested watcher passes then see exactly 45 characters
            // and move the cursor to the end through the equal-length branch.
            if (lastText.length() > maxWordCount) {
                s.delete(selectionStart - 1, selectionEnd);
                remarkEdit.setText(s);
            } else if (lastText.length() == maxWordCount) {
                remarkEdit.setSelection(s.length());
            }
            // Runs on every edit, so like the other callers it needs a loaded tariff.
            updateSubmitButton();
        }
    };

    /**
     * Type value from the new-user query. The value "1" together with order type "0" lets address
     * delivery be submitted below the minimum amount.
     */
    public String newUserFlag = "";

    /**
     * Whether the list shows all of goodsList or only visibleGoodsList.
     */
    public boolean goodsExpanded = false;
    /**
     * Refilled from each place-order response. visibleGoodsList holds the first two items when
     * there are more than two, otherwise all of them.
     */
    public List<GoodsPlaceOrderApi.Bean.GoodsBean.GoodsListBean> goodsList = new ArrayList<>();
    public List<GoodsPlaceOrderApi.Bean.GoodsBean.GoodsListBean> visibleGoodsList = new ArrayList<>();
    /**
     * Each list is filled only while it is empty and is never replaced, so couponIndex and
     * voucherIndex keep pointing at the same objects across price refreshes. The popups read the
     * flags on these same entries.
     */
    public List<GoodsPlaceOrderApi.Bean.FreightBean> couponList = new ArrayList<>();
    public List<GoodsPlaceOrderApi.Bean.FreightBean> voucherList = new ArrayList<>();

    /**
     * Storefronts for pickup and cabinets. Entries are appended, and the first entry of each
     * sorted result starts flagged through setSTure.
     */
    public List<StorefrontListApi.Bean> storefrontList = new ArrayList<>();
    public List<StorefrontListApi.Bean> buffetStoreList = new ArrayList<>();
    /**
     * The user's addresses, replaced by every loadAddressList. After a load or a pick exactly one
     * entry is flagged through setaTure.
     */
    public List<QueryAddressApi.Bean> addressList = new ArrayList<>();

    /**
     * Delivery radius as text from ChaoShiJuLiApi, loaded only for order type "1".
     * checkWithinRange compares it with a distance in meters after Integer.parseInt, so the value
     * must be a whole number.
     */
    public String maxDistance = "0";
    /**
     * Result of checkWithinRange, false until that method first runs. Only order type "1" reads
     * it, in updateSubmitButton.
     */
    public boolean withinRange = false;
    /**
     * Shop name from the last priced order. It is inserted into the shipping-fee rule text.
     */
    public String deliveryNote;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_orders;
    }

    @Override
    public void initView() {
        rel_address_tuanLayout=findViewById(R.id.rel_address_tuan);
        groupBottomAddressText=findViewById(R.id.tv_bom_address_tuan);
        groupTopAddressText=findViewById(R.id.tv_top_address_tuan);
        wordCountText = findViewById(R.id.tv_nums);
        expandText = findViewById(R.id.tv_zkgd);
        expandArrow = findViewById(R.id.iv_arrow);
        statusLayout=findViewById(R.id.hl_status_hint);
        // Created in code rather than taken from the layout. Its only use is as an argument to
        // MapUtils.isPointInPolygon in checkDeliveryRange.
        mapView = new MapView(this);
        detailsRecycler = findViewById(R.id.recycler_details_shop);
        bottomLayout = findViewById(R.id.lin_db);
        shippingFeeLayout = findViewById(R.id.rel_psf);
        addressIcon = findViewById(R.id.iv_address);
        couponsLayout = findViewById(R.id.rel_coupon);
        couponArrow = findViewById(R.id.iv_arrow_wy);
        expandLayout = findViewById(R.id.lin_zk);
        deliveryTab = findViewById(R.id.tv_zzgqs);
        hintText = findViewById(R.id.tv_f_cd);
        storeTab = findViewById(R.id.tv_mdfw);
        scanTab = findViewById(R.id.tv_smqs);
        remarkEdit = findViewById(R.id.edit_Context);
        remarkEdit.addTextChangedListener(remarkWatcher);
        discountCheck =  findViewById(R.id.check_hddk);
        discountText = findViewById(R.id.tv_hddk_text);
        loadingLayout = findViewById(R.id.rel_loding);
        loadingText = findViewById(R.id.tv_type_load);
        discountLayout = findViewById(R.id.rel_hddk);
        shopTypeText = findViewById(R.id.tv_shop_type);
        couponsText = findViewById(R.id.tv_coupons);
        freightText = findViewById(R.id.tv_freight);
        couponLayout = findViewById(R.id.rel_yhhd);
        fullReductionText = findViewById(R.id.tv_full);
        couponHintText = findViewById(R.id.tv_coudan);
        voucherLayout = findViewById(R.id.rel_voucher);
        shippingFeeText = findViewById(R.id.tv_yfs);
        priceText = findViewById(R.id.tv_price);
        addressLayout=findViewById(R.id.rel_dz);
        discountPriceText = findViewById(R.id.tv_hddk_price);
        bottomAddressText = findViewById(R.id.tv_bom_address);
        topAddressText = findViewById(R.id.tv_top_address);
        submitButton = findViewById(R.id.tv_tjdd);
        // Starts disabled. updateSubmitButton enables it once the first priced order has arrived.
        submitButton.setEnabled(false);
        // Touches on this container hide the keyboard.
        setupScrollTouch(R.id.scroll_h);
        // Toggles the card discount. Turning it off clears discountId and discountType. Turning it
        // on takes the pid of selectedCard with type "1" and clears couponSelected, because the
        // coupon uses the same two fields. Either way the order is repriced, and the response
        // redraws the label and the switch. Turning it on needs selectedCard, which is assigned
        // only for order type "0".
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discountSelected) {
                    discountCheck.setImageDrawable(getResources().getDrawable(R.mipmap.chuangjian_switch_selected));
                    discountType = "";
                    discountId = "";
                    discountSelected = false;
                    discountText.setText("本单可抵扣");
                    double price = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0);
                } else {
                    discountType = "1";
                    discountId = selectedCard.getPid();
                    discountSelected = true;
                    couponSelected = false;
                }

                showPriceCalculating();
                refreshOrder();
            }
        });
    }

    @Override
    public void initData() {

        // The same extra is read again by key in onClick for the full-reduction targets.
        orderType = getString("ShopCarListFragment_Type");

        showLoading();
        // Setting a listener makes the overlay clickable, so it absorbs taps on the controls
        // beneath it while a price is being calculated.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cartJson = getString(SUBMIT_ORDERS_JSON_KEY);

        shopAdapter = new GoodsOrderAdapter(R.layout.item_order_shop_details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailsRecycler.setLayoutManager(layoutManager);
        // Replaces the manager set just above. Vertical scrolling is turned off so the list leaves
        // scrolling to the page around it and shows every row it holds.
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        detailsRecycler.setAdapter(shopAdapter);
        remarkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // For the search key the keyboard is hidden and the field loses focus, but only
                // when text was entered. The action is consumed either way, and other actions pass
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = remarkEdit.getText().toString();
                    if (!keyword.equals("")) {
                        AppUtils.hideKeyboard(SubmitOrdersActivity.this);
                        remarkEdit.setFocusable(false);
                    }
                    consumed = true;
                }
                return consumed;
            }
        });
        // These views and ids all route to onClick.
        setOnClickListener(expandLayout, deliveryTab, storeTab, scanTab);
        setOnClickListener(R.id.wh_psf
                ,R.id.wh_hddk
                ,R.id.rel_coupon
                ,R.id.rel_voucher
                ,R.id.tv_tjdd
                ,R.id.lin_address
                ,R.id.tv_f_cd
                ,R.id.tv_coudan
                ,R.id.rel_address_tuan);


        Log.e("faewfaegaeg",orderType);

        // Starts the serial load chain. The handlers of each response start every later request of
        // the first load.
        loadNewUser();

    }

    /**
     * Hides the keyboard on press and on drag inside the given view. Returning false leaves the
     * event to the view, so scrolling still works.
     */
    public void setupScrollTouch(int id) {
        findViewById(id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        AppUtils.hideKeyboardIfFocused(SubmitOrdersActivity.this);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Dispatches taps by view: the expand row, the three mode tabs, the info and popup rows,
     * submit, both address rows and the two full-reduction links. The mode tabs copy the flagged
     * entry of their list into the destination fields before the price is refreshed.
     */
    @Override
    @SingleClick
    public void onClick(View view) {

        // Switches the adapter between the two-item preview and the full list, and flips the label
        // and the arrow.
        if (view == expandLayout){
            if (goodsExpanded == true){
                goodsExpanded = false;
                expandText.setText("展开更多");
                expandArrow.setBackgroundResource(R.mipmap.xiangxia);
                shopAdapter.v1(visibleGoodsList);
            }else {
                goodsExpanded = true;
                expandText.setText("收起更多");
                expandArrow.setBackgroundResource(R.mipmap.xiangshang);
                shopAdapter.v1(goodsList);
            }
        }else if (view == deliveryTab){
            // Cabinet mode. Every flagged cabinet is copied in turn, so if several were flagged
            // the last would win; the sorted load and the popup both leave exactly one flagged.
            deliveryMode = "3";
            if (buffetStoreList.size() > 0){
                for (int i = 0; i < buffetStoreList.size(); i++){
                    if (buffetStoreList.get(i).isSTure()){
                        storePid = buffetStoreList.get(i).getPid();

                        consignee = "";
                        consigneeMobile = buffetStoreList.get(i).getStore_mobile();
                        fullAddress = buffetStoreList.get(i).getStore_name() + buffetStoreList.get(i).getStore_address();
                        bottomAddressText.setText(buffetStoreList.get(i).getStore_address());
                        topAddressText.setText(buffetStoreList.get(i).getStore_name());

                        accuracy = buffetStoreList.get(i).getAccuracy();
                        latitude = buffetStoreList.get(i).getLatitude();
                    }
                }
            }else {
                bottomAddressText.setText("当前无自助柜");
                topAddressText.setText("当前无自助柜");
            }

            // The outside-area fee and vouchers apply only to address delivery, so they are
            // dropped before the order is repriced.
            resetFreight();
            showPriceCalculating();
            refreshOrder();
            addressIcon.setImageResource(R.mipmap.center_order);
            deliveryTab.setTextColor(ContextCompat.getColor(this, R.color.main_black));
            storeTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            scanTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            deliveryTab.setTextSize(14);
            storeTab.setTextSize(10);
            scanTab.setTextSize(10);
        }else if (view == storeTab){
            // Pickup mode. It copies the flagged storefront in the same way as the cabinet tab.
            deliveryMode = TYPE_PICKUP;
            if (storefrontList.size() > 0){
                for (int i = 0; i < storefrontList.size(); i++){
                    if (storefrontList.get(i).isSTure()){
                        storePid = storefrontList.get(i).getPid();
                        bottomAddressText.setText(storefrontList.get(i).getStore_address());
                        topAddressText.setText(storefrontList.get(i).getStore_name());

                        consignee = "";
                        consigneeMobile = storefrontList.get(i).getStore_mobile();
                        fullAddress = storefrontList.get(i).getStore_name() + storefrontList.get(i).getStore_address();

                        accuracy = storefrontList.get(i).getAccuracy();
                        latitude = storefrontList.get(i).getLatitude();
                    }
                }
            }else {
                bottomAddressText.setText("当前无门店地址");
                topAddressText.setText("当前无门店地址");
            }

            resetFreight();
            showPriceCalculating();
            refreshOrder();

            // For an order type other than "0", "1" or "2" the method returns after the reprice
            // has started, and the tab styles stay as they were.
            if (orderType.equals("0")) {
                addressIcon.setImageResource(R.mipmap.right_order);
            } else if (orderType.equals("2") || orderType.equals("1")) {
                addressIcon.setImageResource(R.mipmap.right_order_t);
            } else {
                return;
            }

            deliveryTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            storeTab.setTextColor(ContextCompat.getColor(this, R.color.main_black));
            scanTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            deliveryTab.setTextSize(10);
            storeTab.setTextSize(14);
            scanTab.setTextSize(10);
        }else if (view == scanTab){
            // Address mode. The range check for the flagged address reprices when its response
            // arrives, so no refreshOrder call is made here.
            deliveryMode = TYPE_DELIVERY;
            if (addressList.size() > 0){
                for (int i = 0; i < addressList.size(); i++){
                    if (addressList.get(i).isaTure()){
                        showPriceCalculating();
                        checkDeliveryRange(addressList.get(i).getLatitude(),addressList.get(i).getAccuracy(), i);

                        bottomAddressText.setText(addressList.get(i).getConsignee() + " " + addressList.get(i).getConsignee_mobile());
                        topAddressText.setText(addressList.get(i).getMap_title() + addressList.get(i).getAddress());
                        consignee = addressList.get(i).getConsignee();
                        consigneeMobile = addressList.get(i).getConsignee_mobile();
                        fullAddress = addressList.get(i).getProvince() + addressList.get(i).getCity() + addressList.get(i).getArea() + addressList.get(i).getMap_title() + addressList.get(i).getMap_snippet() + addressList.get(i).getAddress();

                        accuracy = addressList.get(i).getAccuracy();
                        latitude = addressList.get(i).getLatitude();
                    }
                }
            }else {
                // With no address there is nothing to price against, so only the button state and
                // the prompt change.
                updateSubmitButton();
                bottomAddressText.setText("");
                topAddressText.setText("您还没有添加地址");
            }

            if (orderType.equals("0")) {
                addressIcon.setImageResource(R.mipmap.left_order);
            } else if (orderType.equals("2") || orderType.equals("1")) {
                addressIcon.setImageResource(R.mipmap.left_order_t);
            } else {
                return;
            }

            deliveryTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            storeTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            scanTab.setTextColor(ContextCompat.getColor(this, R.color.main_black));
            deliveryTab.setTextSize(10);
            storeTab.setTextSize(10);
            scanTab.setTextSize(14);
        }else if (view.getId() == R.id.wh_psf){
            // Rule text built from deliveryNote and the tariff amounts WjMoney and LldMoney. It
            // needs a priced order.
            CenterPopup popupWindow = new CenterPopup(this, "配送费规则", "配送费受配送距离影响,"+deliveryNote+"部分满"+ tariff.getWjMoney() + "元,沈阳市三环内免配送费,超出加收" +tariff.getLldMoney()+ "元配送费");
            popupWindow.setListener(popup -> popupWindow.dismiss());
            popupWindow.showPopupWindow();
        }else if (view.getId() == R.id.wh_hddk){
            return;
        }else if (view.getId() == R.id.rel_coupon){
            // Each popup opens only when its list has entries. The coupon popup also receives
            // YMoney.
            if (couponList.size() <= 0){
                return;
            }
            couponsPopup = new CouponsPopup(this, couponList, tariff.getYMoney());
            couponsPopup.setListener(this);
            couponsPopup.showPopupWindow();
        }else if (view.getId() == R.id.rel_voucher){
            if (voucherList.size() <= 0){
                return;
            }
            freightVoucherPopup = new FreightVoucherPopup(this, voucherList);
            freightVoucherPopup.setListener(this);
            freightVoucherPopup.showPopupWindow();
        }else if (view.getId() == R.id.tv_tjdd){
            // Address delivery cannot be submitted without an address. The other modes submit
            // directly.
            if (deliveryMode.equals("1")){
                if (addressList.size() <= 0){
                    toast("您还没有添加地址");
                    return;
                }
            }
            submitOrder();
        }else if (view.getId() == R.id.lin_address || view.getId() == R.id.rel_address_tuan){
            // The popup depends on the mode: address management for delivery, a BuffetArkPopup
            // with "2" over the cabinets, or one with "3" over the storefronts.
            if (deliveryMode.equals("1")){
                addressManagePopup = new AddressManagePopup(this, addressList, selectedStore, maxDistance);
                addressManagePopup.setListener(new AddressManagePopup.AddressActionListener() {
                    @Override
                    public void onAddAddress() {
                        startAddShippingAddressActivityPop(SubmitOrdersActivity.this, "", null);
                    }

                    @Override
                    public void onEditAddress(int position) {
                        startAddShippingAddressActivityPop(SubmitOrdersActivity.this, "1", addressList.get(position));
                    }

                    @Override
                    public void onSelectAddress(int position) {
                        // Exactly one address stays flagged, so the address tab copies this one
                        // when it is tapped later.
                        clearAddressSelection(addressList);
                        addressList.get(position).setaTure(true);
                        showPriceCalculating();
                        // Starts the range check, whose response reprices the order. The fields
                        // below are filled at once while the check is pending.
                        checkDeliveryRange(addressList.get(position).getLatitude(),addressList.get(position).getAccuracy(), position);

                        consignee = addressList.get(position).getConsignee();
                        consigneeMobile = addressList.get(position).getConsignee_mobile();
                        fullAddress = addressList.get(position).getProvince() + addressList.get(position).getCity() + addressList.get(position).getArea() + addressList.get(position).getMap_title() + addressList.get(position).getMap_snippet() + addressList.get(position).getAddress();
                        accuracy = addressList.get(position).getAccuracy();
                        latitude = addressList.get(position).getLatitude();
                        bottomAddressText.setText(addressList.get(position).getConsignee() + " " + addressList.get(position).getConsignee_mobile());
                        topAddressText.setText(addressList.get(position).getMap_title() + addressList.get(position).getAddress());
                        groupBottomAddressText.setText(addressList.get(position).getConsignee() + " " + addressList.get(position).getConsignee_mobile());
                        groupTopAddressText.setText(addressList.get(position).getMap_title() + addressList.get(position).getAddress());
                    }

                    // The address picker here does not use store selection.
                    public void onSelectStore(int position) {
                    }
                });
                addressManagePopup.showPopupWindow();
            }else if (deliveryMode.equals("3")){
                BuffetArkPopup buffetArkPopup = new BuffetArkPopup(this, buffetStoreList, "2");
                buffetArkPopup.setListener(new BuffetArkPopup.BuffetSelectListener() {
                    @Override
                    public void onSelected(int position) {
                        // Flags only the chosen cabinet again so that the cabinet tab copies it
                        // next time. The order is not repriced here.
                        clearStoreSelection(buffetStoreList);
                        buffetStoreList.get(position).setSTure(true);

                        storePid = buffetStoreList.get(position).getPid();
                        consignee = "";
                        consigneeMobile = buffetStoreList.get(position).getStore_mobile();
                        fullAddress = buffetStoreList.get(position).getStore_name() + buffetStoreList.get(position).getStore_address();
                        accuracy = buffetStoreList.get(position).getAccuracy();
                        latitude = buffetStoreList.get(position).getLatitude();
                        bottomAddressText.setText(buffetStoreList.get(position).getStore_address());
                        topAddressText.setText(buffetStoreList.get(position).getStore_name());
                        buffetArkPopup.dismiss();
                    }
                });
                buffetArkPopup.showPopupWindow();
            }else if (deliveryMode.equals(TYPE_PICKUP)){
                BuffetArkPopup storePopup = new BuffetArkPopup(this, storefrontList, "3");
                storePopup.setListener(new BuffetArkPopup.BuffetSelectListener() {
                    @Override
                    public void onSelected(int position) {
                        clearStoreSelection(storefrontList);
                        storefrontList.get(position).setSTure(true);

                        storePid = storefrontList.get(position).getPid();

                        consignee = "";
                        consigneeMobile = storefrontList.get(position).getStore_mobile();
                        fullAddress = storefrontList.get(position).getStore_name() + storefrontList.get(position).getStore_address();
                        accuracy = storefrontList.get(position).getAccuracy();
                        latitude = storefrontList.get(position).getLatitude();
                        bottomAddressText.setText(storefrontList.get(position).getStore_address());
                        topAddressText.setText(storefrontList.get(position).getStore_name());

                        storePopup.dismiss();
                    }
                });
                storePopup.showPopupWindow();
            }
        }else if (view.getId() == R.id.tv_f_cd){
            // Maps the order type to the shop-type code that the full-reduction screen receives:
            // "0" gives "3", "1" gives "2", "2" gives "1" and "3" gives "5". Any other type does
            // nothing. The amount sent is the gap to the delivery minimum.
            if (getString("ShopCarListFragment_Type").equals("0")) {
                openFullReduction(this, "", AppConstants.FullReductionConstants.typeThree, "3", getPriceGap());
            } else if (getString("ShopCarListFragment_Type").equals("1")) {
                openFullReduction(this, "", AppConstants.FullReductionConstants.typeThree, "2", getPriceGap());
            } else if (getString("ShopCarListFragment_Type").equals("2")) {
                openFullReduction(this, "", AppConstants.FullReductionConstants.typeThree, "1", getPriceGap());
            } else if (getString("ShopCarListFragment_Type").equals("3")) {
                openFullReduction(this, "", AppConstants.FullReductionConstants.typeThree, "5", getPriceGap());
            } else {
                return;
            }
        }else if (view.getId() == R.id.tv_coudan){
            // pid becomes the full-minus id of the last goods entry that has one, or stays empty.
            // The amount still missing for that promotion comes from getGoodsAmountDiff.
            String pid = "";
            for (int i = 0; i < goodsList.size(); i++){
                if (!goodsList.get(i).getFullMinusId().equals("")){
                    pid = goodsList.get(i).getFullMinusId();
                }
            }
            if (getString("ShopCarListFragment_Type").equals("0")) {
                openFullReduction(this, pid, AppConstants.FullReductionConstants.typeTwo, "3", getGoodsAmountDiff());
            } else if (getString("ShopCarListFragment_Type").equals("1")) {
                openFullReduction(this, pid, AppConstants.FullReductionConstants.typeTwo, "2", getGoodsAmountDiff());
            } else if (getString("ShopCarListFragment_Type").equals("2")) {
                openFullReduction(this, pid, AppConstants.FullReductionConstants.typeTwo, "1", getGoodsAmountDiff());
            } else if (getString("ShopCarListFragment_Type").equals("3")) {
                openFullReduction(this, pid, AppConstants.FullReductionConstants.typeTwo, "5", getGoodsAmountDiff());
            } else {
                return;
            }
        }
    }

    /**
     * Only RESULT_OK changes the cart. With cartJson "A" and a returned value "B" the cart becomes
     * "A,B", and the order is then repriced.
     */
    private void onCouponResult(int i,Intent data) {
        if (i == RESULT_OK){
            cartJson = cartJson + "," + data.getStringExtra(FULL_REDUCTION_JSON_KEY);
            showPriceCalculating();
            refreshOrder();
        }
    }

    /**
     * Loads one store list by type and continues the chain. Types "1", "3" and "4" fill
     * storefrontList and then load type "2"; type "2" fills buffetStoreList and then loads the
     * addresses.
     */
    private void loadStorefronts(String type) {
        d.n.d.b_2.j(this)
                .a(new StorefrontListApi()
                        .setType(type))
                .s(new d.n.d.l.a_2<HttpDataArray<StorefrontListApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void F(HttpDataArray<StorefrontListApi.Bean> result) {
                        if (type.equals("1") || type.equals("4") || type.equals("3")) {
                            List<StorefrontListApi.Bean> list = result.getObj();
                            List<StorefrontListApi.Bean> newlist = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                StorefrontListApi.Bean bean = list.get(i);
                                // The distance stays 0 when the store or the saved device location
                                // has no latitude. Otherwise the straight-line distance in meters
                                // from the saved device location is rounded and stored.
                                if (list.get(i).getLatitude().equals("") || AppConstants.LocationConstants.latitudeKey.equals("")) {
                                    bean.setKm(0);
                                } else {
                                    bean.setKm(Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(list.get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(list.get(i).getAccuracy(), 0.0)), new LatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0.0), NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0.0)))));
                                }
                                newlist.add(bean);
                            }
                            // The first entry of the sorted list starts flagged and becomes the
                            // default pickup choice.
                            List<StorefrontListApi.Bean> sorted = MapUtils.sortStorefrontsByDistance(newlist);
                            if (sorted.size() > 0) {
                                sorted.get(0).setSTure(true);
                            }
                            storefrontList.addAll(sorted);
                            // For order type "1", the store that matches the shop id extra becomes
                            // selectedStore. It must be known before loadAddressList measures the
                            // addresses; if several entries matched, the last would win.
                            if (orderType.equals("1")) {
                                for (int i = 0; i < storefrontList.size(); i++) {
                                    if (storefrontList.get(i).getPid().equals(getString(AppUrls.BundleKeys.shopIdKey))) {
                                        selectedStore = storefrontList.get(i);
                                    }
                                }
                            }
                            // Cabinets are loaded next in every case.
                            loadStorefronts("2");
                        } else if (type.equals("2")) {
                            List<StorefrontListApi.Bean> list = result.getObj();
                            List<StorefrontListApi.Bean> newlist = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                StorefrontListApi.Bean bean = list.get(i);
                                if (list.get(i).getLatitude().equals("") || AppConstants.LocationConstants.latitudeKey.equals("")) {
                                    bean.setKm(0);
                                } else {
                                    bean.setKm(Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(list.get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(list.get(i).getAccuracy(), 0.0)), new LatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0.0), NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0.0)))));
                                }

                                newlist.add(bean);
                            }
                            List<StorefrontListApi.Bean> sorted = MapUtils.sortStorefrontsByDistance(newlist);
                            if (sorted.size() > 0) {
                                sorted.get(0).setSTure(true);
                            }
                            buffetStoreList.addAll(sorted);
                            loadAddressList();
                        }
                    }

                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        // On the Exception path a network error screen is shown, with a listener
                        // that holds this activity.
                        SubmitOrdersActivity.this.post(() -> showNetworkError(new SubmitOrdersCloseListenerC(new FirstRequestCallback(SubmitOrdersActivity.this))));
                    }
                });
    }

    /**
     * Replaces addressList, flags and shows the first address, fills the recipient fields from it,
     * and checks its delivery range, which reprices the order.
     */
    private void loadAddressList() {
        d.n.d.b_2.j(this)
                .a(new QueryAddressApi()
                        .loadToken())
                .s(new d.n.d.l.a_2<HttpDataArray<QueryAddressApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void F(HttpDataArray<QueryAddressApi.Bean> result) {
                        addressList.clear();
                        // For order type "1" addresses are listed only when selectedStore is
                        // known, because their distances are measured from it.
                        if (result.getObj().size() > 0 && (!orderType.equals("1") || selectedStore != null)) {
                            if (orderType.equals("1")) {
                                if (selectedStore != null) {
                                    List<QueryAddressApi.Bean> list = result.getObj();
                                    List<QueryAddressApi.Bean> newlist = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        QueryAddressApi.Bean bean = list.get(i);
                                        if (list.get(i).getLatitude().equals("") || AppConstants.LocationConstants.latitudeKey.equals("")) {
                                            bean.setKm(0);
                                        } else {
                                            // Uses the same rounding as for stores, but measures
                                            // to selectedStore instead of the device location.
                                            bean.setKm(Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(list.get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(list.get(i).getAccuracy(), 0.0)), new LatLng(NumberUtils.parseDoubleOrDefault(selectedStore.getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(selectedStore.getAccuracy(), 0.0)))));
                                        }
                                        newlist.add(bean);
                                    }
                                    List<QueryAddressApi.Bean> sorted = MapUtils.sortAddressesByDistance(newlist);
                                    if (sorted.size() > 0) {
                                        sorted.get(0).setaTure(true);
                                    }
                                    addressList.addAll(sorted);
                                }
                            } else {
                                // The other order types keep the server's order and default to its
                                // first address.
                                addressList.addAll(result.getObj());
                                addressList.get(0).setaTure(true);
                            }
                            bottomAddressText.setText(addressList.get(0).getConsignee() + " " + addressList.get(0).getConsignee_mobile());
                            topAddressText.setText(addressList.get(0).getMap_title() + addressList.get(0).getAddress());

                            groupBottomAddressText.setText(addressList.get(0).getConsignee() + " " + addressList.get(0).getConsignee_mobile());
                            groupTopAddressText.setText(addressList.get(0).getMap_title() + addressList.get(0).getAddress());

                            consignee = addressList.get(0).getConsignee();
                            consigneeMobile = addressList.get(0).getConsignee_mobile();
                            fullAddress = addressList.get(0).getProvince() + addressList.get(0).getCity() + addressList.get(0).getArea() + addressList.get(0).getMap_title() + addressList.get(0).getMap_snippet() + addressList.get(0).getAddress();
                            accuracy = addressList.get(0).getAccuracy();
                            latitude = addressList.get(0).getLatitude();

                            checkDeliveryRange(addressList.get(0).getLatitude(),addressList.get(0).getAccuracy(), 0);
                        } else {
                            topAddressText.setText("您还没有添加地址");
                            groupTopAddressText.setText("您还没有添加地址");
                            // With no address the range check still runs with empty coordinates.
                            // That skips the polygon test but still prices the order.
                            checkDeliveryRange("","", 0);
                        }
                    }

                    @Override
                    public void B0(Exception e) {
                        SubmitOrdersActivity.this.post(() -> showNetworkError(new SubmitOrdersCloseListenerD(new SecondRequestCallback(SubmitOrdersActivity.this))));
                    }
                });
    }

    /**
     * First request of the chain. It stores the new-user type, then for each order type sets
     * deliveryType, starts the next load and adjusts the tab and address views. Order type "0"
     * keeps the cabinet tab, "1" first loads the delivery radius, and "3" switches to the group
     * address row.
     */
    private void loadNewUser() {
        d.n.d.b_2.j(this)
                .a(new NewUserApi()
                        .fillToken())
                .s(new d.n.d.l.a_2<HttpData<NewUserApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void F(HttpData<NewUserApi.Bean> result) {
                        newUserFlag = result.getObj().getType();
                        if (orderType.equals("0")) {
                            deliveryType = "1";
                            loadStorefronts("1");
                            deliveryTab.setVisibility(View.VISIBLE);
                            addressIcon.setImageResource(R.mipmap.left_order);
                        } else if (orderType.equals("2")) {
                            deliveryType = "2";
                            loadStorefronts("4");
                            deliveryTab.setVisibility(View.GONE);
                            addressIcon.setImageResource(R.mipmap.left_order_t);
                        } else if (orderType.equals("1")) {
                            deliveryType = "3";
                            loadMaxDistance();
                            deliveryTab.setVisibility(View.GONE);
                            addressIcon.setImageResource(R.mipmap.left_order_t);
                        } else if (orderType.equals("3")) {
                            deliveryType = "4";
                            loadStorefronts("4");
                            addressLayout.setVisibility(View.GONE);
                            rel_address_tuanLayout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        SubmitOrdersActivity.this.post(() -> showNetworkError(new SubmitOrdersCloseListenerE(new ThirdRequestCallback(SubmitOrdersActivity.this))));
                    }
                });
    }

    /**
     * Keeps the radius for checkWithinRange, then loads the storefronts with type "3".
     */
    private void loadMaxDistance() {
        d.n.d.b_2.j(this)
                .a(new ChaoShiJuLiApi())
                .s(new d.n.d.l.a_2<HttpData<ChaoShiJuLiApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<ChaoShiJuLiApi.Bean> result) {
                        maxDistance = result.getObj().getSmk_juli();
                        loadStorefronts("3");
                    }
                });

    }

    /** The delivery-range check for the address picked in the address popup (AddressSelectListener). */
    public static void checkDeliveryRangeFor(SubmitOrdersActivity activity, String lat, String lon, int index) {
        activity.checkDeliveryRange(lat, lon, index);
    }

    /**
     * Fetches the delivery-area polygon and classifies the point given by lat and lon, where lon
     * is the value used as the second coordinate.
     */
    private void checkDeliveryRange(String lat, String lon, int index) {
            d.n.d.b_2.j(this)
                    .a(new ThreeCircleApi())
                    .s(new d.n.d.l.a_2<HttpDataArray<ThreeCircleApi.Bean>>(SubmitOrdersActivity.this) {
                        @Override
                        public void S0(Call call) {

                        }

                        @Override
                        public void d0(Call call) {

                        }

                        @Override
                        public void B0(Exception e) {
                            SubmitOrdersActivity.this.post(() -> showNetworkError(new SubmitOrdersStatusFinishListener(new FinishCallback(SubmitOrdersActivity.this))));
                        }

                        @Override
                        public void F(HttpDataArray<ThreeCircleApi.Bean> result) {
                            // An empty lat skips the polygon test. The refreshOrder call below
                            // runs in every case.
                            if (!lat.equals("")){
                                List<LatLng> polygonPoints = new ArrayList<>();
                                for (int i = 0; i < result.getObj().size(); i++) {
                                    polygonPoints.add(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(result.getObj().get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(result.getObj().get(i).getAccuracy(), 0.0)));
                                }
                                boolean inRange = MapUtils.isPointInPolygon(mapView,new LatLng(NumberUtils.parseDoubleOrDefault(lat, 0.0), NumberUtils.parseDoubleOrDefault(lon, 0.0)), polygonPoints);

                                // Order type "1" uses the radius around selectedStore instead of
                                // the polygon, and its freight is always reset.
                                if (orderType.equals("1")) {
                                    resetFreight();
                                    checkWithinRange(index);
                                } else {
                                    // Inside the polygon the fee and the voucher are cleared.
                                    // Outside, sanhuan becomes "1" and the voucher row appears, so
                                    // the next price includes LldMoney.
                                    if (inRange) {
                                        resetFreight();
                                    } else {
                                        couponType = "1";
                                        voucherLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            refreshOrder();
                        }
                    });

    }

    /**
     * Reprices with the current state. Callers show the overlay before calling this, and the
     * place-order handlers hide it again.
     */
    public void refreshOrder() {
        if (orderType.equals("3")) {
            loadGroupGoodsPlaceOrder(cartJson, discountId, discountType, couponType, voucherId, couponIndex, voucherIndex);
        } else {
            loadGoodsPlaceOrder(cartJson, discountId, discountType, couponType, voucherId, couponIndex, voucherIndex);
        }
    }

    /**
     * Rebuilds the page from a priced order: goods preview, coupon and voucher rows, fee,
     * full-reduction row and total, then the stored choices are flagged again, the button state is
     * set and the overlay is hidden.
     */
    private void loadGoodsPlaceOrder(String json, String conPid, String conType, String sanhuan, String yunPid, int couIndex, int vouIndex) {
        d.n.d.b_2.j(this)
                .a(new GoodsPlaceOrderApi()
                        .fillToken()
                        .setStoreType(deliveryType)
                        .setJson(json)
                        .setConPid(conPid)
                        .setConType(conType)
                        .setSanhuan(sanhuan)
                        .setYunPid(yunPid))
                .s(new d.n.d.l.a_2<HttpData<GoodsPlaceOrderApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void F(HttpData<GoodsPlaceOrderApi.Bean> result) {
                        goodsList.clear();
                        visibleGoodsList.clear();

                        // The shop name is kept for the shipping-fee rule popup.
                        deliveryNote = result.getObj().getGoods().getShopname();
                        shopTypeText.setText(result.getObj().getGoods().getShopname());

                        goodsList.addAll(result.getObj().getGoods().getGoodsList());
                        if (goodsList.size() > 2){
                            visibleGoodsList.add(result.getObj().getGoods().getGoodsList().get(0));
                            visibleGoodsList.add(result.getObj().getGoods().getGoodsList().get(1));
                            expandLayout.setVisibility(View.VISIBLE);
                        }else {
                            visibleGoodsList.addAll(result.getObj().getGoods().getGoodsList());
                            expandLayout.setVisibility(View.GONE);
                        }
                        shopAdapter.v1(visibleGoodsList);

                        // Coupons are taken only once, so the indices into the list stay stable.
                        if (couponList.size() <= 0){
                            couponList.addAll(result.getObj().getCoupon());
                        }

                        if (result.getObj().getCoupon().size() <= 0){
                            couponsText.setText("暂无可用优惠券");
                        }else {
                            couponsText.setText("共"+couponList.size()+"张可用");
                        }

                        if (result.getObj().getCoupon().size() > 0){
                            couponArrow.setVisibility(View.VISIBLE);
                            couponsLayout.setVisibility(View.VISIBLE);
                        }else {
                            couponArrow.setVisibility(View.GONE);
                            if (orderType.equals("3")){
                                couponsLayout.setVisibility(View.GONE);
                            }else {
                                couponsLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        if (voucherList.size() <= 0){
                            if (result.getObj().getFreight() != null){
                                voucherList.addAll(result.getObj().getFreight());
                                freightText.setText("共"+voucherList.size()+"张可用");
                            }
                        }

                        tariff = result.getObj().getTariff();

                        // The fee is shown only when the outside-area flag was sent. For example,
                        // sanhuan "1" with LldMoney "5" shows ￥5, while sanhuan "2" shows ￥0.0.
                        if (sanhuan.equals("1")){
                            shippingFeeText.setText("￥"+tariff.getLldMoney());
                        }else {
                            shippingFeeText.setText("￥0.0");
                        }
                        // The fee row appears whenever LldMoney is non-empty, whichever fee is
                        // shown.
                        if (!tariff.getLldMoney().equals("")) {
                            shippingFeeLayout.setVisibility(View.VISIBLE);
                        } else{
                            shippingFeeLayout.setVisibility(View.GONE);
                        }

                        // When a full-reduction text exists, the add-more hint is shown while
                        // MjMoney is above CollectMoney. MjMoney "50" and CollectMoney "42" give
                        // 8, so the hint appears; at 50 and 50 it is hidden.
                        if (!tariff.getFull().equals("")){
                            double data = (NumberUtils.parseDoubleOrDefault(tariff.getMjMoney(), 0.0) - NumberUtils.parseDoubleOrDefault(tariff.getCollectMoney(), 0.0));
                            if (data > 0.0) {
                                couponLayout.setVisibility(View.VISIBLE);
                                couponHintText.setVisibility(View.VISIBLE);
                                fullReductionText.setText(tariff.getFull());
                            } else {
                                couponLayout.setVisibility(View.VISIBLE);
                                fullReductionText.setText(tariff.getFull());
                                couponHintText.setVisibility(View.GONE);
                            }
                        }else {
                            couponLayout.setVisibility(View.GONE);
                            couponHintText.setVisibility(View.GONE);
                        }

                        // Only order type "0" gets selectedCard, and its discount row is hidden
                        // here.
                        if (orderType.equals("0")) {
                            discountLayout.setVisibility(View.GONE);
                            selectedCard = result.getObj().getCardList();
                            double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0);
                        } else if (orderType.equals("2")) {
                            discountLayout.setVisibility(View.GONE);
                        }

                        priceText.setText("￥"+ NumberUtils.formatTwoDecimals(NumberUtils.parseDoubleOrDefault(tariff.getPrice(), 0.0)));

                        // All flags in the stored list are reset on every response and the chosen
                        // index is flagged again. The row then shows its CouponPriceMin as the
                        // saving.
                        if (couponSelected) {
                            clearCouponSelection(couponList);
                            couponList.get(couIndex).setTure(true);
                            couponsText.setText("-￥"+ couponList.get(couIndex).getCouponPriceMin());
                        }else {
                            clearCouponSelection(couponList);
                        }

                        // The freight voucher is handled the same way; without a voucher the row
                        // shows the voucher count again.
                        if (voucherSelected) {
                            clearVoucherSelection(voucherList);
                            voucherList.get(vouIndex).setTure(true);
                            // In this API, an empty freight amount is shown as fully free. The
                            // group API decides this from mold "1" instead.
                            if (voucherList.get(vouIndex).getCouponPriceMax().equals("")){
                                freightText.setText("全免");
                            }else {
                                freightText.setText("-￥" + voucherList.get(vouIndex).getCouponPriceMax());
                            }
                        }else {
                            clearVoucherSelection(voucherList);
                            freightText.setText("共"+voucherList.size()+"张可用");
                        }

                        // While the card discount is on, the label and the switch image are set
                        // for that state.
                        if (discountSelected){
                            discountText.setText("抵扣");
                            discountCheck.setImageDrawable(getResources().getDrawable(R.mipmap.chuangjian_switch_normal));
                            double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0);
                        }

                        // Runs after tariff has been replaced, so it judges the new amounts.
                        updateSubmitButton();
                        loadingLayout.setVisibility(View.GONE);
                        hideLoading();
                    }

                    @Override
                    public void B0(Exception e) {
                        // On the Exception path the overlay is hidden and an error screen with a
                        // finishing listener is shown.
                        loadingLayout.setVisibility(View.GONE);
                        SubmitOrdersActivity.this.post(() -> showNetworkError(new SubmitOrdersFinishListener(new FinishCallbackA(SubmitOrdersActivity.this))));
                    }
                });
    }

    /**
     * The group-order counterpart of loadGoodsPlaceOrder, used for order type "3". It differs in
     * that the shipping-fee text is not set, the price is shown unformatted, order type "0" shows
     * the discount row, and full-free vouchers are detected by mold.
     */
    private void loadGroupGoodsPlaceOrder(String json, String conPid, String conType, String sanhuan, String yunPid, int couIndex, int vouIndex) {
        d.n.d.b_2.j(this)
                .a(new GroupGoodsPlaceOrderApi()
                        .applyToken()
                        .setStoreType(deliveryType)
                        .setJson(json)
                        .setConPid(conPid)
                        .setConType(conType)
                        .setSanhuan(sanhuan)
                        .setYunPid(yunPid))
                .s(new d.n.d.l.a_2<HttpData<GoodsPlaceOrderApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void F(HttpData<GoodsPlaceOrderApi.Bean> result) {
                        goodsList.clear();
                        visibleGoodsList.clear();
                        deliveryNote = result.getObj().getGoods().getShopname();
                        shopTypeText.setText(result.getObj().getGoods().getShopname());

                        goodsList.addAll(result.getObj().getGoods().getGoodsList());
                        if (goodsList.size() > 2){
                            visibleGoodsList.add(result.getObj().getGoods().getGoodsList().get(0));
                            visibleGoodsList.add(result.getObj().getGoods().getGoodsList().get(1));
                            expandLayout.setVisibility(View.VISIBLE);
                        }else {
                            visibleGoodsList.addAll(result.getObj().getGoods().getGoodsList());
                            expandLayout.setVisibility(View.GONE);
                        }
                        shopAdapter.v1(visibleGoodsList);

                        // As in the goods handler, coupons and vouchers are taken only once, so
                        // couponIndex and voucherIndex keep pointing at the same entries.
                        if (couponList.size() <= 0){
                            couponList.addAll(result.getObj().getCoupon());
                        }

                        if (result.getObj().getCoupon().size() <= 0){
                            couponList.addAll(result.getObj().getCoupon());
                            couponsText.setText("暂无可用优惠券");
                        }else {
                            couponsText.setText("共"+couponList.size()+"张可用");
                        }

                        if (result.getObj().getCoupon().size() > 0){
                            couponArrow.setVisibility(View.VISIBLE);
                            couponsLayout.setVisibility(View.VISIBLE);
                        }else {
                            couponArrow.setVisibility(View.GONE);
                            if (orderType.equals("3")){
                                couponsLayout.setVisibility(View.GONE);
                            }else {
                                couponsLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        if (voucherList.size() <= 0){
                            if (result.getObj().getFreight() != null){
                                voucherList.addAll(result.getObj().getFreight());
                                freightText.setText("共"+voucherList.size()+"张可用");
                            }
                        }

                        tariff = result.getObj().getTariff();

                        if (!tariff.getLldMoney().equals("")) {
                            shippingFeeLayout.setVisibility(View.VISIBLE);
                        } else{
                            shippingFeeLayout.setVisibility(View.GONE);
                        }

                        if (!tariff.getFull().equals("")){
                            double data = (NumberUtils.parseDoubleOrDefault(tariff.getMjMoney(), 0.0) - NumberUtils.parseDoubleOrDefault(tariff.getCollectMoney(), 0.0));
                            if (data > 0.0) {
                                couponLayout.setVisibility(View.VISIBLE);
                                couponHintText.setVisibility(View.VISIBLE);
                                fullReductionText.setText(tariff.getFull());
                            } else {
                                couponLayout.setVisibility(View.VISIBLE);
                                fullReductionText.setText(tariff.getFull());
                                couponHintText.setVisibility(View.GONE);
                            }
                        }else {
                            couponLayout.setVisibility(View.GONE);
                            couponHintText.setVisibility(View.GONE);
                        }

                        if (orderType.equals("0")) {
                            discountLayout.setVisibility(View.VISIBLE);
                            selectedCard = result.getObj().getCardList();
                            double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0);
                        } else if (orderType.equals("2")) {
                            discountLayout.setVisibility(View.GONE);
                        }

                        priceText.setText("￥"+tariff.getPrice());

                        // The chosen coupon and voucher are flagged again on the reloaded lists in
                        // the same way as in the goods handler.
                        if (couponSelected) {
                            clearCouponSelection(couponList);
                            couponList.get(couIndex).setTure(true);
                            couponsText.setText("-￥"+ couponList.get(couIndex).getCouponPriceMin());
                        }else {
                            clearCouponSelection(couponList);
                        }

                        if (voucherSelected) {
                            clearVoucherSelection(voucherList);
                            voucherList.get(vouIndex).setTure(true);
                            if (voucherList.get(vouIndex).getMold().equals("1")){
                                freightText.setText("全免");
                            }else {
                                freightText.setText("-￥" + voucherList.get(vouIndex).getCouponPriceMax());
                            }
                        }else {
                            clearVoucherSelection(voucherList);
                            freightText.setText("共"+voucherList.size()+"张可用");
                        }

                        if (discountSelected){
                            discountText.setText("抵扣");
                            discountCheck.setImageDrawable(getResources().getDrawable(R.mipmap.chuangjian_switch_normal));
                            double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0);
                        }
                        // Runs after tariff has been replaced, as in the goods handler, and then
                        // the overlay is hidden.
                        updateSubmitButton();
                        loadingLayout.setVisibility(View.GONE);
                        hideLoading();
                    }

                    @Override
                    public void B0(Exception e) {
                        loadingLayout.setVisibility(View.GONE);
                        SubmitOrdersActivity.this.post(() -> showNetworkError(new SubmitOrdersBFinishListener(new FinishCallbackB(SubmitOrdersActivity.this))));
                    }
                });
    }

    /**
     * Picks the submit request by order type, matching the pricing pair that refreshOrder used.
     */
    public void submitOrder() {
        if (orderType.equals("3")) {
            submitGroupOrder();
        } else {
            submitGoodsOrder();
        }
    }

    /**
     * Sends the current selection without the shop id or coordinates. The order number from the
     * response, deliveryType and the parent type of the first goods entry open the payment screen.
     * The cart page is then notified through EventBus with the order type, and this screen closes.
     */
    private void submitGroupOrder() {
        d.n.d.b_2.j(this)

                .a(new GroupGoodSubmitOrderApi()
                        .fillToken()
                        .setStoreType(deliveryType)
                        .setJson(cartJson)
                        .setSanhuan(couponType)
                        .setYunPid(voucherId)
                        .setConType(discountType)
                        .setConPid(discountId)
                        .setOwnVisit(deliveryMode)
                        .setOwnAddress(storePid)
                        .setAddress(fullAddress)
                        .setConsignee(consignee)
                        .setConsigneeMobile(consigneeMobile)
                        .setRemarks(remarkEdit.getText().toString()))
                .s(new d.n.d.l.a_2<HttpData<GoodSubmitOrderApi.Bean>>(this) {

                    @Override
                    public void F(HttpData<GoodSubmitOrderApi.Bean> result) {
                        // With no goods in the adapter there is no entry to read the parent type
                        // from, so the user is asked to leave and retry and the screen stays open.
                        if (shopAdapter.getData().size() == 0) {
                            toast("商品出错请退出本页重新操作");
                        } else {
                            openConfirmPayment(SubmitOrdersActivity.this, result.getObj().getPrice_list().getOrder_number(), deliveryType, shopAdapter.getData().get(0).getGoodsTypeParentId());
                            if (orderType.equals("0")) {
                                EventBus.getDefault().post(new TextHolder("0"));
                            } else if (orderType.equals("2")) {
                                EventBus.getDefault().post(new TextHolder("2"));
                            } else if (orderType.equals("1")) {
                                EventBus.getDefault().post(new TextHolder("1"));
                            } else if (orderType.equals("3")) {
                                EventBus.getDefault().post(new TextHolder("3"));
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as the group submit, but adds the shop id extra and the destination
     * coordinates. Events are posted only for order types "0", "1" and "2".
     */
    private void submitGoodsOrder() {

        d.n.d.b_2.j(this)
                .a(new GoodSubmitOrderApi()
                        .initToken()
                        .setStoreType(deliveryType)
                        .setJson(cartJson)
                        .setSanhuan(couponType)
                        .setYunPid(voucherId)
                        .setConType(discountType)
                        .setConPid(discountId)
                        .setOwnVisit(deliveryMode)
                        .setOwnAddress(storePid)
                        .setAddress(fullAddress)
                        .setConsignee(consignee)
                        .setConsigneeMobile(consigneeMobile)
                        .setShopId(getString(AppUrls.BundleKeys.shopIdKey))
                        .setRemarks(remarkEdit.getText().toString())
                        .setAccuracy(accuracy)
                        .setLatitude(latitude))
                .s(new d.n.d.l.a_2<HttpData<GoodSubmitOrderApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<GoodSubmitOrderApi.Bean> result) {
                        if (shopAdapter.getData().size() == 0) {
                            toast("商品出错请退出本页重新操作");
                        } else {
                            openConfirmPayment(SubmitOrdersActivity.this, result.getObj().getPrice_list().getOrder_number(), deliveryType, shopAdapter.getData().get(0).getGoodsTypeParentId());
                            if (orderType.equals("0")) {
                                EventBus.getDefault().post(new TextHolder("0"));
                            } else if (orderType.equals("2")) {
                                EventBus.getDefault().post(new TextHolder("2"));
                            } else if (orderType.equals("1")) {
                                EventBus.getDefault().post(new TextHolder("1"));
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * After an address is added or edited the list is reloaded. That flags the first address again
     * and reprices through the range check.
     */
    private void onAddressResult(int i,Intent data) {
        if (i == RESULT_OK){
            showPriceCalculating();
            loadAddressList();
        }
    }

    /**
     * Starts the payment screen with the order number, the store type and the parent type id under
     * "gongzhuang". A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity.
     */
    public static void openConfirmPayment(Context context, String orderNumber, String storeType, String gongzhuang) {
        Intent intent = new Intent(context, ConfirmThePaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gongzhuang", gongzhuang);
        bundle.putString("store_type", storeType);
        bundle.putString(AppConstants.SubmitOrdersConstants.orderNumberKey, orderNumber);
        intent.putExtras(bundle);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the address editor. Type "" adds a new address; "1" edits the given bean, which is
     * passed as Serializable. The result goes to onAddressResult.
     */
    @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startAddShippingAddressActivityPop(Context context, String type, QueryAddressApi.Bean bean) {
        Intent intent = new Intent(context, AddShippingAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.AddressDataConstants.typeKey, type);
        if (bean != null) {
            bundle.putSerializable(AppConstants.AddressDataConstants.dataKey, bean);
        }
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, (resultCode, data) -> onAddressResult(resultCode, data));
    }

    /**
     * Opens the full-reduction screen with the promotion pid, the source type, the shop-type code
     * and the amount as text. The result goes to onCouponResult. The expression "" + money turns
     * 13.5 into "13.5" and 26 into "26.0".
     */
    public void openFullReduction(Context context, String pid, String source, String shopType, double money) {
        Intent intent = new Intent(context, FullReductionPromotionActivity.class);
        intent.putExtra(AppUrls.BundleKeys.pidKey, pid);
        intent.putExtra(AppConstants.FullReductionConstants.typeKey, source);
        intent.putExtra("AppLaundryActivity", shopType);
        intent.putExtra(AppConstants.FullReductionConstants.manjianKey, "" + money);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, (resultCode, data) -> onCouponResult(resultCode, data));

    }

    /**
     * Amount still missing to reach WjMoney. WjMoney "39" with price "25.5" gives 13.5, and the
     * result turns negative once the minimum is passed.
     */
    public double getPriceGap() {
        double price = NumberUtils.parseDoubleOrDefault(tariff.getWjMoney(), 0.0) - NumberUtils.parseDoubleOrDefault(tariff.getPrice(), 0.0);
        return price;
    }

    /**
     * Sums price times quantity over the goods that have a full-minus id, using PromotionPrice
     * when it is non-empty, and subtracts the sum from MjMoney. With MjMoney "50", one such item
     * at promotion price "12" times 2, and another item without an id, the sum is 24 and the
     * result is 26.
     */
    public double getGoodsAmountDiff() {
        double price = 0.0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (!goodsList.get(i).getFullMinusId().equals("")) {
                price = price + NumberUtils.parseDoubleOrDefault(goodsList.get(i).getPromotionPrice().equals("") ? goodsList.get(i).getPrice() : goodsList.get(i).getPromotionPrice(), 0.0) * goodsList.get(i).getQuantity();
            }
        }
        return NumberUtils.parseDoubleOrDefault(tariff.getMjMoney(), 0.0) - price;
    }

    /**
     * Clears every flag, so the flag the caller sets next is the only one.
     */
    public void clearAddressSelection(List<QueryAddressApi.Bean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isaTure()) {
                list.get(i).setaTure(false);
            }
        }
    }

    /**
     * Clears every store flag before the caller flags the chosen store, so the tab copies only
     * that one.
     */
    public void clearStoreSelection(List<StorefrontListApi.Bean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSTure()) {
                list.get(i).setSTure(false);
            }
        }
    }

    /**
     * Returns to the inside-area state: sanhuan "2", no voucher and the voucher row hidden. The
     * mode tabs call it, and so does checkDeliveryRange for inside points and for order type "1".
     */
    public void resetFreight() {
        couponType = "2";
        voucherId = "";
        voucherSelected = false;
        voucherLayout.setVisibility(View.GONE);
    }

    /**
     * Used before the place-order handlers flag couponIndex again.
     */
    public void clearCouponSelection(List<GoodsPlaceOrderApi.Bean.FreightBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTure()) {
                list.get(i).setTure(false);
            }
        }
    }

    /**
     * Used before the place-order handlers flag voucherIndex again.
     */
    public void clearVoucherSelection(List<GoodsPlaceOrderApi.Bean.FreightBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTure()) {
                list.get(i).setTure(false);
            }
        }
    }

    /**
     * Toggles the tapped coupon. Tapping the flagged coupon removes it. Tapping another one
     * selects it and turns off the card discount, because both use discountId and discountType.
     * The index is kept so the entry can be flagged again after the reprice.
     */
    @Override
    public void onCouponSelected(int i) {
        if (couponList.get(i).getTure()) {
            discountId = "";
            discountType = "";
            couponSelected = false;
        }else {
            discountCheck.setImageDrawable(getResources().getDrawable(R.mipmap.chuangjian_switch_selected));
            discountSelected = false;
            discountId = couponList.get(i).getPid();
            discountType = "2";
            couponSelected = true;
        }

        couponIndex = i;
        showPriceCalculating();
        refreshOrder();

        couponsPopup.dismiss();
    }

    /**
     * Resets only couponSelected. The next response then clears all coupon flags.
     */
    @Override
    public void onCancel() {
        couponSelected = false;
    }

    /**
     * Toggles the tapped voucher. Tapping the flagged one removes it. The index is kept so the
     * entry can be flagged again after the reprice.
     */
    @Override
    public void onItemClick(int i) {
        if (voucherList.get(i).getTure()) {
            voucherId = "";
            voucherSelected = false;
        }else {
            voucherId = voucherList.get(i).getPid();
            voucherSelected = true;
        }
        voucherIndex = i;

        showPriceCalculating();
        refreshOrder();

        freightVoucherPopup.dismiss();
    }

    /**
     * Overlay shown before each reprice. The place-order handlers hide it again.
     */
    public void showPriceCalculating() {
        loadingText.setText("计算价格中");
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the submit button from the order type, the delivery mode and the amounts in tariff.
     * Leaving the labelled block early enables the button without changing the hint.
     */
    public void updateSubmitButton() {
        // leaving this block enables the button without touching the hint text
        keepHint:
        {
            // Order type "1" is blocked when the address is beyond the radius, but only in address
            // delivery with at least one address; other cases leave the block and stay enabled.
            if (orderType.equals("1")) {
                if (!withinRange) {
                    if (!deliveryMode.equals("1") || addressList.size() <= 0) {
                        break keepHint;
                    }
                    submitButton.setText("超出配送范围");
                    submitButton.setEnabled(false);
                    submitButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));
                    return;
                }
                // Below the minimum: YMoney "25" with WjMoney "39" gives -14, so address delivery
                // shows the "满39" text and the button is disabled. Pickup and cabinet modes leave
                // the block enabled.
                double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0) - NumberUtils.parseDoubleOrDefault(tariff.getWjMoney(), 0.0);
                if (!(data >= 0.0)) {
                    if (!deliveryMode.equals("1")) {
                        break keepHint;
                    }
                    submitButton.setText("满"+ tariff.getWjMoney()+ "才可下单配送");
                    submitButton.setEnabled(false);
                    submitButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));
                    return;
                }
            } else if (orderType.equals("2")) {
                double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0) - NumberUtils.parseDoubleOrDefault(tariff.getWjMoney(), 0.0);
                if (!(data >= 0.0)) {
                    if (!deliveryMode.equals("1")) {
                        break keepHint;
                    }
                    submitButton.setText("满"+ tariff.getWjMoney()+ "才可下单配送");
                    hintText.setVisibility(View.VISIBLE);
                    submitButton.setEnabled(false);
                    submitButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));
                    return;
                }
            } else {
                double data = NumberUtils.parseDoubleOrDefault(tariff.getYMoney(), 0.0) - NumberUtils.parseDoubleOrDefault(tariff.getWjMoney(), 0.0);
                if (!(data >= 0.0)) {
                    if (!deliveryMode.equals("1")) {
                        break keepHint;
                    }
                    // Order type "0" with new-user type "1" may be submitted below the minimum.
                    if (orderType.equals("0") && newUserFlag.equals("1")) {
                        break keepHint;
                    }
                    submitButton.setText("满"+ tariff.getWjMoney()+ "才可下单配送");
                    hintText.setVisibility(View.VISIBLE);
                    submitButton.setEnabled(false);
                    submitButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));
                    return;
                }
            }
            // The normal path also hides the minimum hint.
            submitButton.setText("提交订单");
            hintText.setVisibility(View.GONE);
            submitButton.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
            submitButton.setEnabled(true);
            return;
        }
        // Reached only through break. It enables the button and leaves the visibility of hintText
        // as it was.
        submitButton.setText("提交订单");
        submitButton.setEnabled(true);
        submitButton.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
    }

    /**
     * Rounds the straight-line distance in meters from address i to selectedStore and compares it
     * with maxDistance. 2,480.6 m rounds to 2481, which is within "3000", so the result is true.
     * It needs selectedStore, a whole-number maxDistance and a valid index.
     */
    public void checkWithinRange(int i) {
        if (orderType.equals("1")) {
            withinRange = Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(addressList.get(i).getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(addressList.get(i).getAccuracy(), 0.0)), new LatLng(NumberUtils.parseDoubleOrDefault(selectedStore.getLatitude(), 0.0), NumberUtils.parseDoubleOrDefault(selectedStore.getAccuracy(), 0.0)))) <= Integer.parseInt(maxDistance);
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.getMap();
    }

    /**
     * Status bar setup with the title bar, a white navigation bar, keyboard handling for the
     * remark field, and automatic dark mode at 0.2.
     */
    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .titleBar(getTitleBar())
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * Holders of this screen for the retry listeners that close it when a request fails
     * (app/ui/callbacks): the storefronts, the addresses and the new-user offer, then the delivery
     * range, the goods order and the group order.
     */
    public static final class FirstRequestCallback {

        /**
         * The activity that the storefront-load retry listener receives.
         */
        public final SubmitOrdersActivity activity;

        FirstRequestCallback(SubmitOrdersActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holder for the address-load retry. Its constructor is package-private, so only this activity
     * creates instances.
     */
    public static final class SecondRequestCallback {

        public final SubmitOrdersActivity activity;

        SecondRequestCallback(SubmitOrdersActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holder for the new-user load retry, created only in loadNewUser.
     */
    public static final class ThirdRequestCallback {

        public final SubmitOrdersActivity activity;

        ThirdRequestCallback(SubmitOrdersActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holder for a range-check failure, passed to a listener that finishes the screen.
     */
    public static final class FinishCallback {

        public final SubmitOrdersActivity outer;

        FinishCallback(SubmitOrdersActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * Holder for a goods-pricing failure, used in loadGoodsPlaceOrder.
     */
    public static final class FinishCallbackA {

        public final SubmitOrdersActivity outer;

        FinishCallbackA(SubmitOrdersActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * Holder for a group-pricing failure, used in loadGroupGoodsPlaceOrder.
     */
    public static final class FinishCallbackB {

        public final SubmitOrdersActivity outer;

        FinishCallbackB(SubmitOrdersActivity outer) {
            this.outer = outer;
        }
    }
}
