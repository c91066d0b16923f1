/*
 * Collects the values for an order request through chained setters, each returning this, and
 * describes the reply as a Serializable Bean holding one PriceListBean. Four setters, for con_pid,
 * con_type, own_address and yun_pid, skip an empty string and keep the earlier value; the rest
 * store whatever they are given. The token is read from DataUtils only when fillToken is called.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

public final class GroupGoodSubmitOrderApi implements c_2 {

    /**
     * These fields are only written in this class; each stays null until its setter or fillToken
     * runs.
     */
    private String token;
    private String store_type;
    private String address;
    private String consignee;
    private String consignee_mobile;
    private String con_pid;
    private String con_type;
    private String json;
    private String sanhuan;
    private String remarks;           //备注信息
    private String own_visit;
    private String own_address;
    private String yun_pid;

    public GroupGoodSubmitOrderApi setAddress(String address) {
        this.address = address;
        return this;
    }
    /**
     * An empty string leaves the field unchanged, so setConPid("5").setConPid("") keeps "5". A
     * null argument throws NullPointerException from isEmpty.
     */
    public GroupGoodSubmitOrderApi setConPid(String con_pid) {
        if(con_pid.isEmpty()){
            return this;
        }else {
            this.con_pid=con_pid;
        }
        return this;
    }
    /**
     * Fixed path for every instance.
     */
    @Override
    public String c() {
        return "groupgoods/group_goods_submit_order";
    }

    public GroupGoodSubmitOrderApi setConType(String con_type) {
        if(con_type.isEmpty()){
            return this;
        }else {
            this.con_type=con_type;
        }
        return this;
    }

    public GroupGoodSubmitOrderApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    public GroupGoodSubmitOrderApi setConsigneeMobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
        return this;
    }

    /**
     * Unlike GoodsPlaceOrderApi.setJson, this also stores an empty string, overwriting any earlier
     * json.
     */
    public GroupGoodSubmitOrderApi setJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * An empty string is ignored, as in setConPid; setOwnVisit has no such check.
     */
    public GroupGoodSubmitOrderApi setOwnAddress(String own_address) {
        if(own_address.isEmpty()){
            return this;
        }else {
            this.own_address=own_address;
        }
        return this;
    }

    public GroupGoodSubmitOrderApi setOwnVisit(String own_visit) {
        this.own_visit = own_visit;
        return this;
    }

    public GroupGoodSubmitOrderApi setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    /**
     * Stores empty and null values as given, unlike GoodsPlaceOrderApi.setSanhuan.
     */
    public GroupGoodSubmitOrderApi setSanhuan(String sanhuan) {
        this.sanhuan = sanhuan;
        return this;
    }

    public GroupGoodSubmitOrderApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    public GroupGoodSubmitOrderApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public GroupGoodSubmitOrderApi setYunPid(String yun_pid) {
        if(yun_pid.isEmpty()){
            return this;
        }else {
            this.yun_pid=yun_pid;
        }
        return this;
    }



    ////Bean类
    public static final class Bean implements Serializable {

        /**
         * Serializing a Bean also writes price_list, which is possible because PriceListBean is
         * Serializable too. price_list stays null until it is set.
         */
        private PriceListBean price_list;

        public PriceListBean getPrice_list() {
            return price_list;
        }

        public void setPrice_list(PriceListBean price_list) {
            this.price_list = price_list;
        }

        public static class PriceListBean implements Serializable{

            /**
             * Declared Object, so the runtime value may be of any type. Serializing a Bean fails
             * with NotSerializableException if the value held here, or in the other Object fields,
             * is not Serializable.
             */
            private Object freight_deduction;
            private String pid;
            private String order_number;//订单号
            private Object coupon_deduction;//优惠券抵扣
            /**
             * price is an int while money and pei_money are strings, so amounts in this record
             * come in two forms. An unset price reads 0.
             */
            private int price;//价格
            private String money;//金额
            private Object activity_card_deduction;
            private Object manjian_deduction;//满减
            private String pei_money;//配送

            public Object getActivity_card_deduction() {
                return activity_card_deduction;
            }

            public Object getCoupon_deduction() {
                return coupon_deduction;
            }

            public Object getFreight_deduction() {
                return freight_deduction;
            }

            public Object getManjian_deduction() {
                return manjian_deduction;
            }

            public String getPei_money() {
                return pei_money;
            }

            public void setActivity_card_deduction(Object activity_card_deduction) {
                this.activity_card_deduction = activity_card_deduction;
            }

            public void setCoupon_deduction(Object coupon_deduction) {
                this.coupon_deduction = coupon_deduction;
            }

            public void setFreight_deduction(Object freight_deduction) {
                this.freight_deduction = freight_deduction;
            }

            public void setManjian_deduction(Object manjian_deduction) {
                this.manjian_deduction = manjian_deduction;
            }

            public void setPei_money(String pei_money) {
                this.pei_money = pei_money;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }


            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
