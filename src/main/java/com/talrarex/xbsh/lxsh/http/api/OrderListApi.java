/*
 * Gathers an order type, a page, a count and the stored token into a chainable object whose c()
 * returns "Orderapi/order_list", and declares the Bean shape of each listed order. Calls chain as
 * new OrderListApi().setOrder_type(t).setPage("1").setNumDefault().loadToken(), each returning
 * this. Bean holds order summary strings, an int goods count and a list of DetailsBean entries
 * that carry only a photo and a name.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * 查看全部订单
 */
public final class OrderListApi implements c_2 {

     private String order_type;
     private String page;
     /**
      * Only setNumDefault writes this field, so it is either null or the string "10".
      */
     private String num;
     private String token;

    /**
     * Stores the fixed string "10", not an int; a second call stores the same value again.
     */
    public OrderListApi setNumDefault() {
        this.num = "10";
        return this;
    }

    public OrderListApi setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

     @Override
     public String c() {
         return "Orderapi/order_list";
     }

    /**
     * Stored as a string with no range check, so values such as "0" or "" pass through unchanged.
     */
    public OrderListApi setPage(String page) {
        this.page = page;
        return this;
    }

    public OrderListApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    /**
     * Non-static inner class, so every instance holds a reference to an enclosing OrderListApi and
     * cannot be created with a bare new Bean() outside one.
     */
    public final class Bean implements Serializable {

        private String store_type;
        private String shopname;
        private String actual_payment;
        private String order_time;
        /**
         * Primitive count that reads 0 when never set, while the string fields read null.
         */
        private int goods_number;
        private String order_status;
        private String pay_status;
        private String order_price;
        private String order_number;
        /**
         * Kept by reference: setDetails stores the caller's list and getDetails returns that same
         * list.
         */
        private List<DetailsBean> details;

        public String getStore_type() {
            return store_type;
        }

        public String getShopname() {
            return shopname;
        }

        public String getActual_payment() {
            return actual_payment;
        }

        public String getOrder_time() {
            return order_time;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setActual_payment(String actual_payment) {
            this.actual_payment = actual_payment;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Inner class of an inner class: an instance needs an enclosing Bean, which in turn needs
         * an enclosing OrderListApi.
         */
        public class DetailsBean {

            private String photo;
            private String name;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
