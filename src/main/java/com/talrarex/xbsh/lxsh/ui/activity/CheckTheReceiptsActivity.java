/*
 * Shows the receipt for one order. initData first sets up four lists that do not scroll
 * vertically, then loadBillDetails requests OrderInvoiceApi using store_type and the order number
 * read through getString. When the reply arrives, it builds label/value rows for three lists
 * (payment details, totals, and customer or store contact) and sets the shop heading from
 * store_type. It then hands those lists and the order's detail items to the four adapters. Rows
 * are only appended, so each list reflects the single load started from initData.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.OrderInvoiceApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.n.d.n.k_2;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.BillDetailAdapter;
import app.ui.adapter.InvoiceDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CheckTheReceiptsActivity extends BaseActivity {

    private RecyclerView contentRecycler; //内容列表
    public RecyclerView detailRecycler; //详情列表
    public RecyclerView totalRecycler; //小计列表
    public RecyclerView customerRecycler; // 顾客信息列表
    /**
     * This adapter is created with invoice type "1" and switched to "2" only when store_type is
     * "1".
     */
    private InvoiceDetailAdapter billAdapter;
    public TextView shopNameView; // 店名
    public TextView labelView;
    public BillDetailAdapter detailAdapter; // 基本信息
    public BillDetailAdapter totalAdapter; // 总结列表
    public BillDetailAdapter customerAdapter; // 顾客信息列表
    /**
     * These three lists are appended to in the reply and never cleared.
     */
    public List<BillDetailsBean> detailList = new ArrayList<>();
    public List<BillDetailsBean> totalList = new ArrayList<>();
    public List<BillDetailsBean> customerList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_the_receipts;

    }

    @Override
    public void initData() {
        detailAdapter = new BillDetailAdapter(R.layout.item_check_the_receipts);
        detailRecycler.setAdapter(detailAdapter);
        // Each list overrides canScrollVertically to return false, so none of them scrolls
        // vertically on its own.
        detailRecycler.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        totalAdapter = new BillDetailAdapter(R.layout.item_check_the_receipts);
        totalRecycler.setAdapter(totalAdapter);
        totalRecycler.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        customerAdapter = new BillDetailAdapter(R.layout.item_check_the_receipts);
        customerRecycler.setAdapter(customerAdapter);
        customerRecycler.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        billAdapter=new InvoiceDetailAdapter(R.layout.item_order_bill_parent,"1");
        contentRecycler.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contentRecycler.setAdapter(billAdapter);
        // Adapters and layout managers are in place before the request, so the reply only has to
        // supply data. The recyclers used here must already be found by initView.
        loadBillDetails();
    }
    private void loadBillDetails(){
        OrderInvoiceApi api=new OrderInvoiceApi();
        // Both values are read through getString. store_type is read again in the reply to choose
        // the heading.
        k_2 request= d.n.d.b_2.j(this).a(api.loadToken().setStore_type(getString("store_type")).setOrder_number(getString(AppConstants.SubmitOrdersConstants.orderNumberKey)));
        request.s(new d.n.d.l.a_2<HttpData<OrderInvoiceApi.Bean>>(this) {

            @Override
            public void F(HttpData<OrderInvoiceApi.Bean> bean) {
                detailList.add(new BillDetailsBean("会员卡号:", bean.getObj().getRecharge().getCard_id()));
                detailList.add(new BillDetailsBean("支付金额:","￥"+bean.getObj().getActual_payment()));
                detailList.add(new BillDetailsBean("卡内余额:","￥"+bean.getObj().getRecharge().getNow_balance()));
                // The points row repeats actual_payment unchanged and without "￥". For example, a
                // payment of "58" gives a points value of "58". The row is added only when that
                // string is non-empty.
                if(!bean.getObj().getActual_payment().equals(""))
                    {
                        detailList.add(new BillDetailsBean("获得积分:",bean.getObj().getActual_payment()));
                }
                // The payment-method row appears only when card_id is non-empty; otherwise the
                // receipt has no payment-method row.
                if(!bean.getObj().getRecharge().getCard_id().equals(""))
                {
                    detailList.add(new BillDetailsBean("支付方式:","会员卡"));
                }
                detailList.add(new BillDetailsBean("订单号码:",bean.getObj().getRecharge().getOrder_number()));
                detailList.add(new BillDetailsBean("收衣时间:",bean.getObj().getRecharge().getPay_time()));
                detailList.add(new BillDetailsBean("支付门店:",bean.getObj().getRecharge().getOrgan()));
                // own_visit "1", "2" and "3" map to the three pickup modes. Any other value adds
                // no pickup row.
                if(bean.getObj().getOwn_visit().equals("1")){
                    detailList.add(new BillDetailsBean("提货方式:","上门取送"));
                }else if(bean.getObj().getOwn_visit().equals("2")){
                    detailList.add(new BillDetailsBean("提货方式:","门店服务"));
                }else if(bean.getObj().getOwn_visit().equals("3")){
                    detailList.add(new BillDetailsBean("提货方式:","自助柜"));
                }

                // Only store_type "1" shows labelView and switches billAdapter to invoice type
                // "2", and the adapter is set again on contentRecycler after the type change.
                // Other store types keep labelView's layout visibility and invoice type "1".
                if(getString("store_type").equals("1")){
                    shopNameView.setText("- 晴川优选·澄明干洗 -");
                    labelView.setVisibility(View.VISIBLE);
                    billAdapter.setInvoiceType("2");
                    contentRecycler.setAdapter(billAdapter);
                }else if(getString("store_type").equals("2")){
                   shopNameView.setText("- 麦香烘焙坊 -");
                }else if(getString("store_type").equals("3")){
                  shopNameView.setText("- 晴川优选小超市 -"); }
                else if(getString("store_type").equals("4")){
                    shopNameView.setText("- 兑换专区 -");
                }

              totalList.add(new BillDetailsBean("应收总金额:","￥"+bean.getObj().getOrder_price()));
              totalList.add(new BillDetailsBean("应付总金额:","￥"+bean.getObj().getActual_payment()));
              // The count is the number of detail entries, not a summed quantity. Three entries
              // give "3件".
              totalList.add(new BillDetailsBean("商品件数:",bean.getObj().getDetails().size()+"件"));

              // Value "1" lists the customer's name, phone and address. Values "2" and "3" reuse
              // consignee_mobile and address under store labels, with no name. Any other value
              // leaves customerList empty.
              if(bean.getObj().getOwn_visit().equals("1")){
                  customerList.add(new BillDetailsBean("顾客姓名:",bean.getObj().getConsignee()));
                  customerList.add(new BillDetailsBean("顾客电话:",bean.getObj().getConsignee_mobile()));
                  customerList.add(new BillDetailsBean("顾客地址:",bean.getObj().getAddress()));
            }else{
                if(bean.getObj().getOwn_visit().equals("2")){
                    customerList.add(new BillDetailsBean("店铺电话:",bean.getObj().getConsignee_mobile()));
                    customerList.add(new BillDetailsBean("店铺地址:",bean.getObj().getAddress()));
                }else if(bean.getObj().getOwn_visit().equals("3")){
                    customerList.add(new BillDetailsBean("店铺电话:",bean.getObj().getConsignee_mobile()));
                    customerList.add(new BillDetailsBean("店铺地址:",bean.getObj().getAddress()));
                }
            }

            // The lists are handed to the adapters only after every row has been built, so each
            // adapter receives its complete list in one call.
            detailAdapter.v1(detailList);
            totalAdapter.v1(totalList);
            customerAdapter.v1(customerList);
            billAdapter.v1(bean.getObj().getDetails());

            }
        });
    }
    @Override
    public void initView() {
        contentRecycler=findViewById(R.id.rv_content);
        detailRecycler= findViewById(R.id.recycler_jb);
        totalRecycler= findViewById(R.id.rv_xq);
        customerRecycler=findViewById(R.id.rv_address);
        shopNameView=findViewById(R.id.tv_shop_name);
        labelView=findViewById(R.id.tv_label_1);
    }


}
