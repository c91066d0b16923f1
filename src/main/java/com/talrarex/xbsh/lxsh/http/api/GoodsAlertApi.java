/*
 * Carries a goods id and a specifications string for a request, and defines a Bean that receives
 * one goods variant with several price strings, ids, a photo and a status. The request setters
 * return this for chaining, and the overriding c method returns a constant string.
 * GoodsAlertCakeApi and GoodsAlertGroupApi carry the same two request fields and nearly the same
 * Bean. This Bean alone adds goods_type_parent_id and names some getters in snake_case, such as
 * getGoods_id and getPromotion_price.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class GoodsAlertApi implements c_2 {

    private String goods_id;
    private String specifications;

    public GoodsAlertApi setGoodsId(String goods_id) {
        this.goods_id = goods_id;
        return this;
    }

    public GoodsAlertApi setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    @Override
    public String c() {
        return "goods/goods_alert";
    }

    /**
     * Does not implement Serializable, unlike the Beans of GoPaymentApi and GoodSubmitOrderApi.
     * Prices are strings, so price, promotion_price, activity_price, seckill_price, snap_up_price
     * and purchase_price need parsing before any comparison.
     */
    public static final class Bean {

        private String specifications;
        private String pid;
        private String goods_id;
        private String title;
        private String price;
        private String promotion_price;
        private String activity_price;
        private String seckill_price;
        private String snap_up_price;
        private String colour_id;
        private String member_card_discount;
        private String brand_id;

        /**
         * Starts as an empty string, but setGoodsTypeParentId(null) stores null, and the getter
         * returns it unchanged.
         */
        private String goods_type_parent_id = "";

        private String photo;

        private String status;

        private String purchase_price;

        /**
         * Setters here store any string, including null or empty, without checks.
         */
        public void setPurchasePrice(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        public void setSeckillPrice(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public void setSnapUpPrice(String snap_up_price) {
            this.snap_up_price = snap_up_price;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivityPrice() {
            return this.activity_price;
        }

        public String getBrandId() {
            return this.brand_id;
        }

        public String getColourId() {
            return this.colour_id;
        }

        /**
         * Uses the field's snake_case name while its setter is setGoodsId, so the getter and
         * setter names do not pair as one property.
         */
        public String getGoods_id() {
            return this.goods_id;
        }

        public String getGoods_type_parent_id() {
            return this.goods_type_parent_id;
        }

        public String getMemberCardDiscount() {
            return this.member_card_discount;
        }

        public String getPhoto() {
            return this.photo;
        }

        public String getPid() {
            return this.pid;
        }

        public String getPrice() {
            return this.price;
        }

        /**
         * Pairs with setPromotionPrice below despite the different naming.
         */
        public String getPromotion_price() {
            return this.promotion_price;
        }

        public String getPurchasePrice() {
            return this.purchase_price;
        }

        public String getSeckillPrice() {
            return this.seckill_price;
        }

        public String getSnapUpPrice() {
            return this.snap_up_price;
        }

        public String getSpecifications() {
            return this.specifications;
        }

        public String getStatus() {
            return this.status;
        }

        public String getTitle() {
            return this.title;
        }

        public void setActivityPrice(String activity_price) {
            this.activity_price = activity_price;
        }

        public void setBrandId(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setColourId(String colour_id) {
            this.colour_id = colour_id;
        }

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoodsTypeParentId(String goods_type_parent_id) {
            this.goods_type_parent_id = goods_type_parent_id;
        }

        public void setMemberCardDiscount(String member_card_discount) {
            this.member_card_discount = member_card_discount;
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
