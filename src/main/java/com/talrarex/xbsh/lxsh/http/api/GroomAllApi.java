/*
 * Holds a store type and a store id for a request whose path c() returns, and declares Bean, a
 * product record of strings plus an int sales volume. Bean is an inner class, not a static one, so
 * every Bean belongs to an enclosing GroomAllApi instance and is created as outer.new Bean(). Only
 * getStoreId substitutes a value; every other getter returns its field as stored, null included.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class GroomAllApi implements c_2 {
    private String store_type;
    private String store_id;

    /**
     * Returns this for chaining; null and empty values are stored as given.
     */
    public GroomAllApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    public GroomAllApi setStoreId(String store_id) {
        this.store_id = store_id;
        return this;
    }
    /**
     * Fixed path, the same for every instance.
     */
    @Override
    public String c() {
        return "groom/Groom_all_j";
    }

    /**
     * Non-static, so each instance holds a hidden reference to the GroomAllApi that created it.
     * Code building a Bean outside this class needs an existing GroomAllApi.
     */
    public final class Bean {

        private String code;
        private String price;
        private String full_minus_id;
        private String promotion_price;
        private String specifications;
        private String name;
        /**
         * A primitive int, so an unset sales volume reads as 0, not null.
         */
        private int sales_volume;
        private String specifications_details;
        private String pid;
        /**
         * Unlike the full_minus field of GoodsPlaceOrderApi's item class, this has no "" default
         * and starts null.
         */
        private String full_minus;
        private String photo;
        private String goods_id;

        private String goods_label_id;//商品标签
        private String goods_type_parent_id;//商品父类id
        private String store_id;

        /**
         * Maps a missing store id to "", so callers can compare or concatenate the result without
         * a null check. An empty stored value is returned unchanged.
         */
        public String getStoreId() {
            if(store_id!=null) return store_id;
            else return "";
        }

        public void setSalesVolume(int sales_volume) {
            this.sales_volume = sales_volume;
        }
        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }
        public void setSpecificationsDetails(String specifications_details) {
            this.specifications_details = specifications_details;
        }

        public void setStoreId(String store_id) {
            this.store_id = store_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFullMinusId() {
            return full_minus_id;
        }

        public void setFullMinusId(String full_minus_id) {
            this.full_minus_id = full_minus_id;
        }

        public String getPromotionPrice() {
            return promotion_price;
        }

        public void setPromotionPrice(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSalesVolume() {
            return sales_volume;
        }

        public String getSpecificationsDetails() {
            return specifications_details;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFullMinus() {
            return full_minus;
        }

        public void setFullMinus(String full_minus) {
            this.full_minus = full_minus;
        }


        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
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

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoodsLabelId(String goods_label_id) {
            this.goods_label_id = goods_label_id;
        }

        public void setGoodsTypeParentId(String goods_type_parent_id) {
            this.goods_type_parent_id = goods_type_parent_id;
        }
    }
}
