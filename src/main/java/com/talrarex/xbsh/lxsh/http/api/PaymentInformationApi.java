/*
 * Chains an order number, a store type and the stored token into an object whose c() returns
 * "Orderapi/payment_information". Its Bean holds one price list typed as
 * GoodSubmitOrderApi.Bean.PriceListBean. The separate PriceListBean nested here defines its own
 * deduction, money and price fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;

/**
 * 订单中心=》查看单个订单=》确定支付
 */
public final class PaymentInformationApi implements c_2 {

     private String order_number;
     private String store_type;
     private String token;

    /**
     * Writes order_number and returns this for chaining, despite the 2 in its name; the class has
     * no plain setOrder_number.
     */
    public PaymentInformationApi setOrder_number2(String order_number) {
         this.order_number = order_number;
         return this;
     }

     public PaymentInformationApi setStore_type(String store_type) {
         this.store_type = store_type;
         return this;
     }

     @Override
     public String c() {
         return "Orderapi/payment_information";
     }

    public PaymentInformationApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Static nested, so it can be created without a PaymentInformationApi instance.
     */
    public static final class Bean {

        /**
         * Typed with GoodSubmitOrderApi's nested class, not the PriceListBean declared below, so
         * values passed in and out are that other class.
         */
        private GoodSubmitOrderApi.Bean.PriceListBean price_list;

        /**
         * The accessor names use camel case (getPriceList, setPriceList) while the field keeps its
         * underscore name.
         */
        public GoodSubmitOrderApi.Bean.PriceListBean getPriceList() {
            return price_list;
        }

        public void setPriceList(GoodSubmitOrderApi.Bean.PriceListBean price_list) {
            this.price_list = price_list;
        }

        /**
         * Static nested and Serializable; money is a string and price an int, and nothing here
         * relates the two.
         */
        public static class PriceListBean implements Serializable {

            private Object activity_card_deduction;
            private Object coupon_deduction;
            private Object freight_deduction;
            /**
             * Object-typed like the other three deduction fields, so callers check the runtime
             * type before casting.
             */
            private Object manjian_deduction;
            private String money;
            private String order_number;
            private String pid;
            /**
             * Primitive int, so it reads 0 when never set and cannot be null.
             */
            private int price;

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

            public String getMoney() {
                return money;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getPid() {
                return pid;
            }

            public int getPrice() {
                return price;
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

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }

    }
}
