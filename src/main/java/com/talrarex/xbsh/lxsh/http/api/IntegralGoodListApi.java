/*
 * Collects filter values for an integral-goods listing (find_type, price bounds, name, pid,
 * specifications and type) together with the stored token, through chained setters that return
 * this. It gives a fixed path through c(). Most setters skip empty strings so that an earlier
 * value survives; setPid is the exception. The static nested Bean has the same fields as the Bean
 * in GroupGoodsApi, but exposes them through camel-case accessors and does not implement
 * Serializable.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class IntegralGoodListApi implements c_2 {

    /**
     * Empty input is ignored, so setFindType("") after setFindType("2") leaves "2". A null
     * argument throws NullPointerException from isEmpty.
     */
    public IntegralGoodListApi setFindType(String find_type) {
        if (!find_type.isEmpty()) {
            this.find_type = find_type;
        }
        return this;
    }

    /**
     * No check relates maxprice to minprice; both are stored as strings exactly as passed, apart
     * from the empty skip.
     */
    public IntegralGoodListApi setMaxprice(String maxprice) {
        if (!maxprice.isEmpty()) {
            this.maxprice = maxprice;
        }
        return this;
    }

    @Override
    public String c() {
        return "Integralgoods/integral_goods";
    }

    public IntegralGoodListApi setMinprice(String minprice) {
        if (!minprice.isEmpty()) {
            this.minprice = minprice;
        }
        return this;
    }

    public IntegralGoodListApi setName(String name) {
        if (!name.isEmpty()) {
            this.name = name;
        }
        return this;
    }

    /**
     * pid is the only field here with no empty check, so null or "" replaces any earlier value.
     */
    public IntegralGoodListApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public IntegralGoodListApi setSpecifications(String specifications) {
        if (!specifications.isEmpty()) {
            this.specifications = specifications;
        }
        return this;
    }

    /**
     * Takes the stored token as of this call. A later change in storage is not seen until
     * applyToken runs again.
     */
    public IntegralGoodListApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * type follows the empty-skip rule: "" keeps the previous type, and null throws.
     */
    public IntegralGoodListApi setType(String type) {
        if (!type.isEmpty()) {
            this.type = type;
        }
        return this;
    }

    private String find_type;
    private String maxprice;
    private String minprice;
    private String name;
    private String pid;
    private String specifications;
    private String token;
    private String type;

    /**
     * Static, so it can be created without an IntegralGoodListApi instance. It does not implement
     * Serializable.
     */
    public static final class Bean {

        private String full_minus;
        private String full_minus_id;
        private String photo;
        private String specifications;
        private String pid;
        private String price;
        private String goods_id;
        private String code;
        private String goods_label_id;
        private String name;
        private String promotion_price;
        private String goods_type_parent_id;
        /**
         * sales_volume is an int and reads 0 when unset, while every other field reads null.
         */
        private int sales_volume;
        private String specifications_details;
        private List<String> specifications_ios;


        public void setSalesVolume(int sales_volume) {
            this.sales_volume = sales_volume;
        }


        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setSpecificationsDetails(String specifications_details) {
            this.specifications_details = specifications_details;
        }

        public void setSpecificationsIos(List<String> specifications_ios) {
            this.specifications_ios = specifications_ios;
        }


        public String getCode() {
            return code;
        }

        public String getFullMinus() {
            return full_minus;
        }

        public String getFullMinusId() {
            return full_minus_id;
        }

        public String getGoodsId() {
            return goods_id;
        }

        public String getGoodsLabelId() {
            return goods_label_id;
        }

        public String getGoodsTypeParentId() {
            return goods_type_parent_id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotion_price;
        }

        public int getSalesVolume() {
            return sales_volume;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getSpecificationsDetails() {
            return specifications_details;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this Bean.
         */
        public List<String> getSpecificationsIos() {
            return specifications_ios;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFullMinus(String full_minus) {
            this.full_minus = full_minus;
        }

        public void setFullMinusId(String full_minus_id) {
            this.full_minus_id = full_minus_id;
        }

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoodsLabelId(String goods_label_id) {
            this.goods_label_id = goods_label_id;
        }

        public void setGoodsTypeParentId(String goods_type_parent_id) {
            this.goods_type_parent_id = goods_type_parent_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionPrice(String promotion_price) {
            this.promotion_price = promotion_price;
        }
    }
}
