/*
 * Builds a paged request for the path refund/Refund_list, holding a page size, an order type, a
 * page and a token, and describes one listed order with its goods. Each setter returns this, so a
 * request can be chained, for example setDefaultNum().setPage("1").loadToken(), and the order of
 * these calls does not matter. Bean and its DetailsBean are non-static inner classes, so they
 * exist only within an enclosing request instance.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 退单列表接口
 */
public final class RefundListApi implements c_2 {

    /**
     * Can only become "10", through setDefaultNum. No setter takes another size, and the field
     * stays null if that method is never called.
     */
    private String num;
    private String order_type;
    /**
     * A String, so the page number is passed as text such as "2". Nothing checks that it is
     * numeric.
     */
    private String page;
    private String token;

    public RefundListApi setDefaultNum(){
        // Fixes the page size at the literal "10". Calling it again has no further effect.
        this.num="10";
        return this;
    }

    public RefundListApi setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    @Override
    public String c() {
        return "refund/Refund_list";
    }

    public RefundListApi setPage(String page) {
        this.page = page;
        return this;
    }

    public RefundListApi loadToken (){
        // Reads the token stored under AppConstants.lifeTokenKey at call time.
        this.token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Non-static, so constructing one needs a RefundListApi instance, as in api.new Bean(), and
     * each Bean keeps a reference to it.
     */
    public final class Bean implements Serializable {


        private String actual_payment;

        /**
         * Null until setDetails runs, and the list is stored by reference.
         */
        private List<DetailsBean> details;

        /**
         * A primitive int, so an unset count reads as 0.
         */
        private int goods_number ;

        private String order_number;

        private String order_price;

        private String order_status;

        private String order_time;

        private String pay_status;

        private String shopname;
        private String store_type;


        public String getActual_payment() {
            return actual_payment;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getShopname() {
            return shopname;
        }

        public String getStore_type() {
            return store_type;
        }

        public void setActual_payment(String actual_payment) {
            this.actual_payment = actual_payment;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        /**
         * An inner class of an inner class, so each instance needs an enclosing Bean, which itself
         * needs a RefundListApi. It keeps only a name and a photo for each goods line.
         */
        public  class DetailsBean {

            private String name;

            private String photo;


            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
