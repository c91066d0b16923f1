/*
 * Collects an order number, a store type and a stored token for a request, and defines a nested
 * Bean that receives one order with its consignee, amounts, status strings, a deduction breakdown
 * and a list of goods lines. The request setters return this so calls can be chained, and the
 * token is set only if initToken is called. The overriding c method returns a constant string
 * regardless of field values. Two Bean getters and one DetailsBean getter turn null into text, so
 * their callers never get null; every other getter returns the raw field.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

public final class GoPaymentApi implements c_2 {

    private String order_number;
    private String store_type;
    /**
     * Null until initToken runs; nothing else here sets it.
     */
    private String token;

    public GoPaymentApi setOrderNumber(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public GoPaymentApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    @Override
    public String c() {
        return "Orderapi/go_payment";
    }

    /**
     * Reads the string saved under AppConstants.lifeTokenKey once, at call time. A token stored
     * afterwards is not seen until this is called again.
     */
    public GoPaymentApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Every amount here is a string, so order_price and actual_payment must be parsed before
     * comparing or subtracting them.
     */
    public static final class Bean implements Serializable {

        private String pid;
        private String order_number;
        private String name;
        private String consignee;
        private String consignee_mobile;
        private String address;
        private String order_price;
        private String actual_payment;
        private String store_type;
        /**
         * Times are kept as strings in whatever format they arrive. Nothing parses them or checks
         * that order_time_end follows order_time.
         */
        private String order_time;
        private String order_time_end;
        private String order_status;
        private String app_status;
        /**
         * Starts as an empty string rather than null, but setOwn_visit(null) can still replace it,
         * and getOwn_visit returns whatever is stored.
         */
        private String own_visit = "";
        /**
         * Null when no deduction object was set. getDeduction returns it unchanged, so callers
         * must check for null.
         */
        private DeductionBean deduction;
        /**
         * Primitive int that reads 0 if never set; nothing here checks that it matches the size of
         * details.
         */
        private int goods_number;
        private List<DetailsBean> details;
        private String shopname;

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Accessor names here keep the snake_case of the fields, unlike the camelCase setters of
         * the outer request class.
         */
        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Yields an empty string for null or empty input and otherwise appends one space: "Tom"
         * gives "Tom ", while "" gives "". Joined with getConsignee_mobile, "Tom" and "555" read
         * "Tom 555", and a missing name leaves just "555" with no leading space.
         */
        public String getConsignee() {
            return consignee == null || consignee.equals("") ? "" : consignee + " ";
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        /**
         * Maps null to an empty string, so string concatenation never prints the word null. An
         * empty string passes through unchanged.
         */
        public String getConsignee_mobile() {
            return consignee_mobile == null ? "" : consignee_mobile;
        }

        public void setConsignee_mobile(String consignee_mobile) {
            this.consignee_mobile = consignee_mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getActual_payment() {
            return actual_payment;
        }

        public void setActual_payment(String actual_payment) {
            this.actual_payment = actual_payment;
        }

        public String getStore_type() {
            return store_type;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrder_time_end() {
            return order_time_end;
        }

        public void setOrder_time_end(String order_time_end) {
            this.order_time_end = order_time_end;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        /**
         * Separate from order_status; both are free-form strings, and nothing here relates one to
         * the other.
         */
        public String getApp_status() {
            return app_status;
        }

        public void setApp_status(String app_status) {
            this.app_status = app_status;
        }

        public String getOwn_visit() {
            return own_visit;
        }

        public void setOwn_visit(String own_visit) {
            this.own_visit = own_visit;
        }

        public DeductionBean getDeduction() {
            return deduction;
        }

        public void setDeduction(DeductionBean deduction) {
            this.deduction = deduction;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        /**
         * Returns the stored list reference or null. An order with no lines is not turned into an
         * empty list here.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Holds one order's deduction amounts as strings, plus a pid and an order number. Nothing
         * here checks that this order_number matches the enclosing Bean's.
         */
        public static class DeductionBean implements Serializable {

            private String pid;
            private String order_number;
            private String pei_money;
            private String coupon_deduction;
            private String member_card_deduction;
            private String activity_card_deduction;
            private String full_minus_deduction;
            private String freight_deduction;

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

            public String getPei_money() {
                return pei_money;
            }

            public void setPei_money(String pei_money) {
                this.pei_money = pei_money;
            }

            public String getCoupon_deduction() {
                return coupon_deduction;
            }

            public void setCoupon_deduction(String coupon_deduction) {
                this.coupon_deduction = coupon_deduction;
            }

            public String getMember_card_deduction() {
                return member_card_deduction;
            }

            public void setMember_card_deduction(String member_card_deduction) {
                this.member_card_deduction = member_card_deduction;
            }

            public String getActivity_card_deduction() {
                return activity_card_deduction;
            }

            public void setActivity_card_deduction(String activity_card_deduction) {
                this.activity_card_deduction = activity_card_deduction;
            }

            public String getFull_minus_deduction() {
                return full_minus_deduction;
            }

            public void setFull_minus_deduction(String full_minus_deduction) {
                this.full_minus_deduction = full_minus_deduction;
            }

            public String getFreight_deduction() {
                return freight_deduction;
            }

            public void setFreight_deduction(String freight_deduction) {
                this.freight_deduction = freight_deduction;
            }
        }

        /**
         * One goods line of the order. goods_amount is an int that defaults to 0, and all prices
         * stay strings.
         */
        public static class DetailsBean implements Serializable {

            private String pid;
            private String full_minus_id;
            /**
             * Initialised to an empty string; the getter below keeps that guarantee even after a
             * null is set.
             */
            private String goods_type_parent_id = "";
            private String promotion_price;
            private String photo;
            private String specifications;
            private String status;
            private String goods_price;
            private String name;
            private int goods_amount;
            private String order_goods_status;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getFull_minus_id() {
                return full_minus_id;
            }

            public void setFull_minus_id(String full_minus_id) {
                this.full_minus_id = full_minus_id;
            }

            public String getGoods_type_parent_id() {
                // A null set through setGoods_type_parent_id comes back as an empty string, so
                // calling equals on the result cannot throw. Any other value, including an empty
                // string, is returned as is.
                return goods_type_parent_id == null ? "" : goods_type_parent_id;
            }

            public void setGoods_type_parent_id(String goods_type_parent_id) {
                this.goods_type_parent_id = goods_type_parent_id;
            }

            public String getPromotion_price() {
                return promotion_price;
            }

            public void setPromotion_price(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGoods_amount() {
                return goods_amount;
            }

            /**
             * No range check, so zero or negative amounts are stored as given.
             */
            public void setGoods_amount(int goods_amount) {
                this.goods_amount = goods_amount;
            }

            public String getOrder_goods_status() {
                return order_goods_status;
            }

            public void setOrder_goods_status(String order_goods_status) {
                this.order_goods_status = order_goods_status;
            }
        }
    }
}
