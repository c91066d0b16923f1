/*
 * Shows a bottom-anchored add-to-cart popup for a FindGoodListApi goods item. The constructor
 * inflates the layout, then initViews turns the item's specification JSON into specList and
 * detailList, binds the views and shows the price and photo. PaymentWayAdapter reports picks to
 * onLabelSelected, which updates detailList, redraws the selected-spec line and sends a spec
 * string to the listener. The quantity is held only in numText, adjusted by buttons or
 * ShopCarNumsPopup. Confirm sends it with pid, goods id, price and parent type id, read from
 * goodsBean after bindGoods and from goods before.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodListApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsAlertApi;
import com.talrarex.xbsh.lxsh.http.model.bean.MLBean;

import app.ui.adapter.PaymentWayAdapter;
import app.util.AnimUtils;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述：添加购物车窗口
 */
public class AddShopPopup extends BasePopupWindow implements View.OnClickListener, PaymentWayAdapter.OnLabelSelectListener {
    //覆盖层颜色
    private int overlayColor = Color.parseColor("#45000000");
    /**
     * Stored before initViews so the toasts, layout manager and image loader there can use it.
     */
    private Context context;
    //适配器
    public PaymentWayAdapter adapter;
    //图片展示
    public ImageView photoView;
    //价格展示
    public TextView priceText, discountText;
    public TextView specText, numText;
    public FindGoodListApi.Bean goods;
    /**
     * Stays null until bindGoods; while null, confirm reads every value from goods.
     */
    public GoodsAlertApi.Bean goodsBean;
    //列表数据
    public List<MLBean> specList = new ArrayList<>();
    /**
     * Filled from the specifications-details JSON; picks replace each entry's selected value
     * without adding or removing entries.
     */
    public List<MLBean> detailList = new ArrayList<>();
    public String selectedSpec = "";
    /**
     * Left untouched when no listener is set at the time of a pick.
     */
    public String orderString = "";
    public OnOrderListener listener;

    /**
     * initViews reads goods and looks up views in the inflated layout, so both must be in place
     * before it is called.
     */
    public AddShopPopup(Context context, FindGoodListApi.Bean goods) { //构造函数
        super(context); //传递上下文
        setContentView(createPopupById(R.layout.pop_add_shop_layout));//加载布局
        this.goods = goods;
        this.context = context;
        // Alpha becomes 98 - 35 = 63 of 255 while the black RGB of the starting color is kept.
        overlayColor = Color.argb(98 - 35, Color.red(overlayColor), Color.green(overlayColor), Color.blue(overlayColor)); //定义透明度
        setBackgroundColor(overlayColor); //设置背景颜色
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); //设置显示的位置
        initViews();
    }

    /**
     * Both lists are cleared first so the result does not depend on earlier calls.
     */
    private void initViews() {
        LinearLayout linSp = findViewById(R.id.lin_sp);
        selectedSpec = "";
        specList.clear();
        detailList.clear();

        //拿规格
        if (!goods.getSpecifications().equals("")) {
            // Every value under a specifications key is cast to a list of strings. Any failure
            // hides the spec row, shows a toast and returns, so no view field is assigned and no
            // click is handled.
            try {
                linSp.setVisibility(View.VISIBLE);
                Map<String, Object> specifications = JsonUtils.parseMap(goods.getSpecifications());  //json转map

                for (Object s : specifications.keySet()) {
                    List<String> strings = (List<String>) specifications.get(s);
                    specList.add(new MLBean("" + s, strings));
                }

            } catch (Exception e) {
                linSp.setVisibility(View.GONE);
                e.printStackTrace();
                ToastUtils.showLongTextToast(context, "商品存在问题无法加入购物车");
                return;
            }

        } else {
            linSp.setVisibility(View.GONE);
        }
        // Read through getSpecifications_details; an empty string skips parsing and leaves
        // detailList empty. A non-string value makes the method return early after a toast, with
        // the spec row still shown.
        if (!goods.getSpecifications_details().equals("")) {
            try {
                Map<String, Object> specificationsDetails = JsonUtils.parseMap(goods.getSpecifications_details());
                for (Object s : specificationsDetails.keySet()) {
                    String string = (String) specificationsDetails.get(s);
                    detailList.add(new MLBean("" + s, string));
                    Log.i("ceshi", "key" + s + "zouni" + specificationsDetails.get(s));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLongTextToast(context, "商品存在问题无法加入购物车");
                return;
            }

        }

        //拿XML
        RecyclerView recyclerView = findViewById(R.id.recycle_pop_pay);
        TextView textView_qr = findViewById(R.id.tv_qr);
        photoView = findViewById(R.id.iv_shop);
        priceText = findViewById(R.id.tv_price);
        specText = findViewById(R.id.tv_gg);
        discountText = findViewById(R.id.tv_money_zhe);
        numText = findViewById(R.id.tv_num);
        LinearLayout jian = findViewById(R.id.lin_jian);
        LinearLayout jia = findViewById(R.id.lin_jia);
        LinearLayout lnum = findViewById(R.id.lin_num);
        // Depends on specText being assigned just above.
        updateSpecText();

        textView_qr.setOnClickListener(this);
        jian.setOnClickListener(this);
        jia.setOnClickListener(this);
        lnum.setOnClickListener(this);

        //用于展示规格
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        ImageView tvCuo = findViewById(R.id.tv_cuo);
        // onLabelSelected looks up detailList by the adapter's position, so the rows are expected
        // to match detailList order.
        adapter = new PaymentWayAdapter(R.layout.item_add_shop_popup_layout, detailList);
        // Vertical list with horizontal scrolling switched off.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setSelectListener(this);
        adapter.v1(specList);
        adapter.notifyDataSetChanged();
        tvCuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //展示内容
        ImageLoader.loadImage(context, photoView, goods.getPhoto());
        // setFlags replaces the paint's other flags, striking through the original-price line
        // only.
        discountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With promotion empty, or equal to the price, only ￥price is shown and the struck line is
        // hidden.
        if (goods.getPromotion_price().equals("")) { //没有促销价就是原价
            discountText.setVisibility(View.GONE);
            priceText.setText("￥" + goods.getPrice());
        } else {
            if (goods.getPromotion_price().equals(goods.getPrice())) {
                discountText.setVisibility(View.GONE);
                priceText.setText("￥" + goods.getPrice());
            } else {
                if (goods.getPrice().equals("")) {
                    discountText.setVisibility(View.GONE);
                } else {
                    discountText.setVisibility(View.VISIBLE);
                }
                // Different, non-empty promotion: price 120 and promotion 100 show ￥100 plus a
                // struck ￥120. If the price is empty, only the promotion line remains visible.
                discountText.setText(new StringBuilder("￥").append(goods.getPrice()).toString());
                priceText.setText(new StringBuilder("￥").append(goods.getPromotion_price()).toString());
            }

        }
    }

    //按 ^ 拆出各组，再按 ' 拆出每组的键和值
    public static Map parseKeyValues(String kValue) {
        // Groups split on ^ and key and value on '. For "x'5^y" the result is x=5, y=null. HashMap
        // order is arbitrary and later duplicates win. Consecutive ^ are skipped, and a group of
        // only ' characters makes nextToken throw NoSuchElementException.
        Map map = new HashMap();//用来存储解析到的数据
        StringTokenizer st = new StringTokenizer(kValue, "^");  //按 ^ 拆分
        while (st.hasMoreTokens()) {
            StringTokenizer t = new StringTokenizer(st.nextToken(), "'");  //拆出键和值
            String key = t.nextToken();
            // Tokens after the second ' in a group are ignored.
            String value = t.hasMoreTokens() ? t.nextToken() : null;
            map.put(key, value);

        }
        return map;
    }

    //标签回调
    @Override
    public void onLabelSelected(String title, int position) {
        //刷新界面
        MLBean mlBean = detailList.get(position);
        // The chosen title replaces the entry's value; the same object is stored back.
        mlBean.setZString(title); //重新设置detail
        detailList.set(position, mlBean);
        // Runs whether or not a listener exists.
        updateSpecText();

        //下单数据更新
        if (listener != null) {
            orderString = "";
            // Insertion order follows detailList; two details with the same name keep only the
            // later value.
            Map<String, String> map = new LinkedHashMap<>();
            for (int i = 0; i < detailList.size(); i++) {
                map.put(detailList.get(i).getFString(), detailList.get(i).getZString());        //传入map
            }
            JSONObject jsonObject = new JSONObject(map);  //转jason
            Log.i("jason", jsonObject.toString());
            // Every colon and comma, even inside a name or value, gets a trailing space:
            // {"Size":"M"} becomes {"Size": "M"}.
            for (int i = 0; i < jsonObject.toString().length(); i++) {      //在冒号和逗号后补空格
                if (jsonObject.toString().substring(i, i + 1).equals(":")) {
                    orderString = orderString + jsonObject.toString().substring(i, i + 1) + " ";
                } else if (jsonObject.toString().substring(i, i + 1).equals(",")) {
                    orderString = orderString + jsonObject.toString().substring(i, i + 1) + " ";
                } else {
                    orderString = orderString + jsonObject.toString().substring(i, i + 1);
                }
            }
            Log.i("jason_String", orderString);
            // Uses goods' id even when goodsBean is bound.
            listener.onSpecSelected(goods.getGoods_id(), orderString);
        }
    }


    /**
     * Example: values 500g and Blue give "已选择规格 500g Blue "; with no details only the prefix is
     * shown.
     */
    public void updateSpecText() { //更新已选的规格标签
        selectedSpec = "";
        for (int i = 0; i < detailList.size(); i++) {
            selectedSpec = selectedSpec + detailList.get(i).getZString() + " ";
        }
        specText.setText(new StringBuilder("已选择规格 ")
                .append(selectedSpec)
                .toString());
    }

    /**
     * Whatever the number popup confirms goes straight into numText, with no 1 to 99 check.
     */
    public void showNumberDialog(String current) {   //更新数量
        ShopCarNumsPopup pop = new ShopCarNumsPopup(context, current + "");
        pop.setAutoShowKeyboard(true);
        pop.setAdjustInputMethod(false);
        pop.setAdjustInputMode(262144);
        pop.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
            @Override
            public void onQuantityConfirmed(String quantity) {
                numText.setText(quantity);
                pop.dismiss();
            }
        });
        pop.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_qr) {
            if (listener != null) {
                String pid = "", goodId = "", price = "", num = "", parentId = "";
                // Once bindGoods has run, all five values come from goodsBean; a non-empty
                // promotion price replaces the list price either way.
                if (goodsBean != null) {
                    pid = goodsBean.getPid();
                    goodId = goodsBean.getGoods_id();
                    if (goodsBean.getPromotion_price().equals("")) {
                        price = goodsBean.getPrice();
                    } else {
                        price = goodsBean.getPromotion_price();
                    }
                    // Raw text from numText, not parsed here.
                    num = numText.getText().toString();
                    parentId = goodsBean.getGoods_type_parent_id();
                } else {
                    pid = goods.getPid();
                    goodId = goods.getGoods_id();
                    if (goods.getPromotion_price().equals("")) {
                        price = goods.getPrice();
                    } else {
                        price = goods.getPromotion_price() + "";
                    }
                    num = numText.getText().toString();
                    // The parent type id is what this popup sends beyond the four values of the
                    // full-list variant.
                    parentId = goods.getGoods_type_parent_id();
                }
                listener.onConfirm(pid, goodId, price, num, parentId);

            }
        } else if (view.getId() == R.id.lin_jian) {
            // parseInt throws NumberFormatException on non-numeric text. Minus stops at 1: 3
            // becomes 2, and 1 shows a toast.
            if (Integer.parseInt(numText.getText().toString()) != 1) {
                numText.setText(Integer.parseInt(numText.getText().toString()) - 1 + "");
            } else {
                ToastUtils.showLongTextToast(context, "最少购买一件哦！");
            }
        } else if (view.getId() == R.id.lin_jia) {
            // Plus stops at 99: 99 shows a toast.
            if (Integer.parseInt(numText.getText().toString()) < 99) {
                numText.setText(Integer.parseInt(numText.getText().toString()) + 1 + "");
            } else {
                ToastUtils.showLongTextToast(context, "最多只能购买99件哦！");
            }
        } else if (view.getId() == R.id.lin_num) {
            showNumberDialog(numText.getText().toString());
        }
    }

    /**
     * Slides out by translating from 0f to 1f, and slides in with the reverse.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0f, 1f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1f, 0f, 500);
    }

    /**
     * With no listener, picks only update the text and confirm does nothing.
     */
    public void setOnOrderListener(OnOrderListener listener) { //设置下单回调
        this.listener = listener;
    }

    public interface OnOrderListener { //回调：点击确认创建订单

        /**
         * Called on every pick with goods' id and the spaced JSON of the current choices.
         */
        void onSpecSelected(String goodId, String attr);

        /**
         * Every argument is a string taken as-is from the bean or numText.
         */
        void onConfirm(String pid, String goodId, String price, String num, String parentId);
    }


    /**
     * Uses view fields, so initViews must have completed. It applies the same three price cases to
     * the bean, reloads the photo, and makes confirm read from this bean from then on. The
     * strike-through flag set earlier still applies.
     */
    public void bindGoods(GoodsAlertApi.Bean bean) {
        this.goodsBean = bean;
        if (bean.getPromotion_price().equals("")) {
            discountText.setVisibility(View.GONE);
            priceText.setText("￥" + bean.getPrice());
        } else {
            if (bean.getPromotion_price().equals(bean.getPrice())) {
                discountText.setVisibility(View.GONE);
                priceText.setText("￥" + bean.getPrice());
            } else {
                if (bean.getPrice().equals("")) {
                    discountText.setVisibility(View.GONE);
                } else {
                    discountText.setVisibility(View.VISIBLE);
                }

                discountText.setText(new StringBuilder("￥").append(bean.getPrice()).toString());
                priceText.setText(new StringBuilder("￥").append(bean.getPromotion_price()).toString());
            }
        }
        ImageLoader.loadImage(context, photoView, bean.getPhoto());

    }

}
