/*
 * Builds a product search request with optional filters for the path from c(): find_type, price
 * range, name, pid and specifications. Every setter except setPid3 skips an empty string, so an
 * unset filter stays null rather than becoming "". No token is read here. Bean describes one
 * product in the result, and two of its fields start with non-null defaults.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

public final class FindGoodListApi implements c_2 {


    private String find_type;
    private String maxprice;
    private String minprice;
    private String name;
    /**
     * pid is the only filter whose setter has no empty check.
     */
    private String pid;
    private String specifications;


    /**
     * Called with "", it returns this unchanged. A null argument throws, because isEmpty runs on
     * it.
     */
    public FindGoodListApi setFind_type(String find_type) {
        if (!find_type.isEmpty())
            this.find_type = find_type;
        return this;
    }

    /**
     * The price bounds are stored as the given strings. Each is guarded only against emptiness.
     */
    public FindGoodListApi setMaxprice(String maxprice) {
        if (!maxprice.isEmpty())
            this.maxprice = maxprice;
        return this;
    }

    @Override
    public String c() {
        return "goods/meiyi_goods";
    }

    public FindGoodListApi setMinprice(String minprice) {
        if (!minprice.isEmpty())
            this.minprice = minprice;
        return this;
    }

    /**
     * Writes the name field. Empty input is ignored, like the other filters.
     */
    public FindGoodListApi setName2(String name) {
        if (!name.isEmpty())
            this.name = name;
        return this;
    }

    /**
     * Stores any value, so "" or null replaces an earlier pid.
     */
    public FindGoodListApi setPid3(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * Same empty-skip rule as the other filters: "" leaves specifications null or as it was
     * before.
     */
    public FindGoodListApi setSpecifications2(String specifications) {
        if (!specifications.isEmpty())
            this.specifications = specifications;
        return this;
    }

    /**
     * Every field is a String except the int sales_volume and the specifications_ios list.
     */
    public final static class Bean implements Serializable {
        private String code;
        /**
         * Starts as the text "包邮" rather than null, so getFull_minus returns that text until
         * setFull_minus or a parsed value replaces it.
         */
        private String full_minus = "包邮";
        private String full_minus_id;
        private String goods_id;
        /**
         * Starts as "" rather than null, so getGoods_label_id returns null only if null is set
         * explicitly.
         */
        private String goods_label_id = "";
        private String goods_type_parent_id;
        private String name;
        private String photo;
        private String pid;
        private String price;
        /**
         * Held apart from price. Choosing which one to show is left to the caller.
         */
        private String promotion_price;
        /**
         * An int, so it reads 0 when no value is set, not null.
         */
        private int sales_volume;
        private String specifications;
        private String specifications_details;
        /**
         * Stays null until set. setSpecifications_ios stores the given list reference and the
         * getter returns it as is, without copying.
         */
        private List<String> specifications_ios;
        private String store_id;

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

        public List<String> getSpecifications_ios() {
            return specifications_ios;
        }

        public String getStore_id() {
            return store_id;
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

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

    }

}
