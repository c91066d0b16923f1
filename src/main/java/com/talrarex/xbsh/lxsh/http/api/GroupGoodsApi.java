/*
 * Gathers filter values for a group-goods listing into private string fields through chained
 * setters, copies the stored token into the same object with applyToken, and gives a fixed path
 * through c(). The setters and applyToken all return this, so calls can be chained in any order,
 * and a field stays null until its own setter or applyToken runs. The nested Bean is a
 * serializable holder with fields such as goods_id, price and sales_volume, and a plain getter and
 * setter for each.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

//团购商品列表
public final class GroupGoodsApi implements c_2 {

    /**
     * An empty string is skipped, so setFindType("") after setFindType("1") keeps "1". A null
     * argument does not clear the field: it throws NullPointerException from isEmpty.
     */
    public GroupGoodsApi setFindType(String find_type) {
        if (!find_type.isEmpty()) {
            this.find_type = find_type;
        }
        return this;
    }

    /**
     * Follows the same empty-skip rule as setFindType: "" leaves the earlier maxprice (or null if
     * it was never set), and null throws.
     */
    public GroupGoodsApi setMaxprice(String maxprice) {
        if (!maxprice.isEmpty()) {
            this.maxprice = maxprice;
        }
        return this;
    }

    @Override
    public String c() {
        return "Groupgoods/group_goods";
    }

    /**
     * Empty minprice is ignored the same way. Nothing compares minprice with maxprice, so a
     * minimum above the maximum is stored exactly as given.
     */
    public GroupGoodsApi setMinprice(String minprice) {
        if (!minprice.isEmpty()) {
            this.minprice = minprice;
        }
        return this;
    }

    public GroupGoodsApi setName(String name) {
        if (!name.isEmpty()) {
            this.name = name;
        }
        return this;
    }

    /**
     * Unlike the other filter setters, pid has no empty check: null and "" are both stored and
     * replace any earlier value.
     */
    public GroupGoodsApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public GroupGoodsApi setSpecifications(String specifications) {
        if (!specifications.isEmpty()) {
            this.specifications = specifications;
        }
        return this;
    }

    /**
     * Copies the value stored under lifeTokenKey at the moment of the call. A later change to that
     * stored value reaches this object only if applyToken is called again.
     */
    public GroupGoodsApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Each of these fields starts null and is written only by its own setter or by applyToken.
     */
    private String find_type;
    private String maxprice;
    private String minprice;
    private String name;
    private String pid;
    private String specifications;
    private String token;

    /**
     * Implements Serializable, so a non-null list held in specifications_ios must itself be
     * serializable; otherwise writing the Bean fails with NotSerializableException.
     */
    public final static class Bean implements Serializable {

        private String code;
        private String full_minus;
        private String full_minus_id;
        private String goods_id;
        private String goods_label_id;
        private String goods_type_parent_id;
        private String name;
        private String photo;
        private String pid;
        private String price;
        private String promotion_price;
        /**
         * sales_volume is a primitive int, so it reads 0 when never set, while every other field
         * reads null.
         */
        private int sales_volume;
        private String specifications;
        private String specifications_details;
        private List<String> specifications_ios;

        public String getCode() {
            return code;
        }

        public String getFull_minus() {
            return full_minus;
        }

        public String getFull_minus_id() {
            return full_minus_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_label_id() {
            return goods_label_id;
        }

        public String getGoods_type_parent_id() {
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

        public String getPromotion_price() {
            return promotion_price;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getSpecifications_details() {
            return specifications_details;
        }

        /**
         * Returns the held list itself, not a copy, so changes made through it show in this Bean.
         */
        public List<String> getSpecifications_ios() {
            return specifications_ios;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFull_minus(String full_minus) {
            this.full_minus = full_minus;
        }

        public void setFull_minus_id(String full_minus_id) {
            this.full_minus_id = full_minus_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_label_id(String goods_label_id) {
            this.goods_label_id = goods_label_id;
        }

        public void setGoods_type_parent_id(String goods_type_parent_id) {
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

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setSpecifications_details(String specifications_details) {
            this.specifications_details = specifications_details;
        }

        public void setSpecifications_ios(List<String> specifications_ios) {
            this.specifications_ios = specifications_ios;
        }
    }

}
