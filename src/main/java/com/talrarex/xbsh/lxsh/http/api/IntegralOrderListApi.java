/*
 * Holds paging and filter values for an integral order list (a fixed page size, order_type, page
 * and the stored token), each set through a method that returns this, and gives a fixed path
 * through c(). Its Bean and the DetailsBean inside it are inner classes, so each needs an
 * enclosing instance. A Bean carries order fields as strings and a list of DetailsBean entries,
 * each with a photo and a name.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class IntegralOrderListApi implements c_2 {


    /**
     * This is the only way num gets set, and it always writes "10"; until it is called, num stays
     * null.
     */
    public IntegralOrderListApi setNumTen() {
        this.num = "10";
        return this;
    }

    /**
     * order_type is stored unchecked, null included.
     */
    public IntegralOrderListApi setOrderType(String order_type) {
        this.order_type = order_type;
        return this;
    }

    @Override
    public String c() {
        return "Integralgoods/integral_order_list";
    }

    /**
     * page is a string stored as given, with no check that it is numeric or positive.
     */
    public IntegralOrderListApi setPage(String page) {
        this.page = page;
        return this;
    }

    public IntegralOrderListApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    private String num;
    private String order_type;
    private String page;
    private String token;

    /**
     * Not static, so creating a Bean needs an IntegralOrderListApi instance, and each Bean holds a
     * reference to it.
     */
    public  final class Bean {

        private String order_price;
        private String order_number;
        private String order_time;
        private String name;
        private String shopname;
        private String store_type;
        private String order_status;
        private List<DetailsBean> details;

        /**
         * Returns the stored list itself, not a copy, so edits through it change this Bean.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getName() {
            return name;
        }

        public String getOrderNumber() {
            return order_number;
        }

        public String getOrderPrice() {
            return order_price;
        }

        public String getOrderStatus() {
            return order_status;
        }

        public String getOrderTime() {
            return order_time;
        }

        public String getShopname() {
            return shopname;
        }

        public String getStoreType() {
            return store_type;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNumber(String order_number) {
            this.order_number = order_number;
        }

        public void setOrderPrice(String order_price) {
            this.order_price = order_price;
        }

        public void setOrderStatus(String order_status) {
            this.order_status = order_status;
        }

        public void setOrderTime(String order_time) {
            this.order_time = order_time;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setStoreType(String store_type) {
            this.store_type = store_type;
        }

        /**
         * Inner class of Bean, so each DetailsBean needs an enclosing Bean instance to be created.
         */
        public class DetailsBean {

            private String photo;
            private String name;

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
