/*
 * Holds two request values, a goods id and a specifications string, set through chained setters,
 * and reports a fixed path through c(). The nested Bean is a separate holder of string fields,
 * each with a getter and a setter. Nothing in the outer class creates or fills a Bean, and neither
 * type reads the other's state. No method here checks its input, so null or empty values are
 * stored exactly as given.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class GoodsAlertSmkApi implements c_2 {

    /**
     * These request values are only written in this class; the outer class has setters for them
     * but no getters.
     */
    private String goods_id;
    private String specifications;

    /**
     * Returns this so calls can chain, e.g. new
     * GoodsAlertSmkApi().setGoodsId(id).setSpecifications(spec). Unlike several setters in
     * GoodsPlaceOrderApi, an empty string is stored here, not skipped.
     */
    public GoodsAlertSmkApi setGoodsId(String goods_id) {
        this.goods_id = goods_id;
        return this;
    }

    public GoodsAlertSmkApi setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    /**
     * The path is a constant string, the same for every instance whatever the fields hold.
     */
    @Override
    public String c() {
        return "smkgoods/goods_alert";
    }

    //Bean类
    public static final class Bean {

        /**
         * Every field, prices and ids included, is a String left null until its setter runs. A
         * caller doing arithmetic must parse the text and handle null or non-numeric values
         * itself.
         */
        private String goods_id;
        private String pid;
        private String price;
        private String activity_price;
        private String purchase_price;
        private String snap_up_price;
        private String seckill_price;
        private String promotion_price;
        /**
         * Returned exactly as stored. Unlike GoodsCardListApi.Bean.getDiscount, a null or empty
         * value is not replaced by "1" here.
         */
        private String member_card_discount;
        private String status;
        private String title;
        private String specifications;
        private String photo;
        private String brand_id;
        private String colour_id;

        public String getGoodsId() {
            return goods_id;
        }

        public void setGoodsId(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivityPrice() {
            return activity_price;
        }

        public void setActivityPrice(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getPurchasePrice() {
            return purchase_price;
        }

        public void setPurchasePrice(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        public String getSnapUpPrice() {
            return snap_up_price;
        }

        public void setSnapUpPrice(String snap_up_price) {
            this.snap_up_price = snap_up_price;
        }

        public String getSeckillPrice() {
            return seckill_price;
        }

        public void setSeckillPrice(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getPromotionPrice() {
            return promotion_price;
        }

        public void setPromotionPrice(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getMemberCardDiscount() {
            return member_card_discount;
        }

        public void setMemberCardDiscount(String member_card_discount) {
            this.member_card_discount = member_card_discount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getBrandId() {
            return brand_id;
        }

        public void setBrandId(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getColourId() {
            return colour_id;
        }

        public void setColourId(String colour_id) {
            this.colour_id = colour_id;
        }
    }
}
