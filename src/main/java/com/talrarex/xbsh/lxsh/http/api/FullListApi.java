/*
 * Holds one pid and a stored token for a request, and defines nested classes that receive a
 * response made of two lists: one of price-threshold entries and one of goods. The setters return
 * this, so a caller can chain setPid and initToken before passing the object on. The overriding c
 * method returns a constant string that does not depend on either field. Neither request field has
 * a getter here. All prices in the nested classes are kept as strings, so any arithmetic needs
 * parsing first.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

public final class FullListApi implements c_2 {

    /**
     * Stays null until setPid is called, and no getter in this class reads it back.
     */
    private String pid;
    private String token;

    public FullListApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * Copies the string stored under AppConstants.lifeTokenKey at the moment of the call, so a
     * token saved later is only picked up by calling this again. If this is never called, token
     * stays null.
     */
    public FullListApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Returns the same constant for every instance, whatever pid or token hold.
     */
    @Override
    public String c() {
        return "goods/full_list";
    }

    /**
     * Either list stays null when no matching data was set, so check for null before iterating.
     */
    public static final class Bean implements Serializable {

        private List<FullBean> full;
        private List<GoodsBean> goods;

        /**
         * One threshold entry with a name, two price strings and a text line. The getFullPrice and
         * setFullPrice names map onto the snake_case field full_price.
         */
        public static class FullBean {
            private String pid;
            private String name;
            private String full_price;
            private String reduce_price;
            private String fulltext;

            public String getPid() {
                return this.pid;
            }

            public String getName() {
                return this.name;
            }

            public String getFullPrice() {
                return this.full_price;
            }

            public String getReducePrice() {
                return this.reduce_price;
            }

            public String getFulltext() {
                return this.fulltext;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setFullPrice(String full_price) {
                this.full_price = full_price;
            }

            public void setReducePrice(String reduce_price) {
                this.reduce_price = reduce_price;
            }

            public void setFulltext(String fulltext) {
                this.fulltext = fulltext;
            }
        }

        /**
         * One goods entry. Every field is a string except sales_volume, which is an int.
         * full_minus_id and full_minus are plain strings, and nothing here checks them against any
         * FullBean pid.
         */
        public static class GoodsBean {
            private String pid;
            private String specifications;
            private String code;
            private String name;
            private String price;
            private String photo;
            private String full_minus_id;
            private String full_minus;
            private String specifications_details;
            private String promotion_price;
            private String goods_type_parent_id;
            private String goods_label_id;
            private String goods_id;
            /**
             * Primitive, so it can never be null; a value that was never set reads as 0.
             */
            private int sales_volume;

            public String getSpecifications() {
                return this.specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getSpecificationsDetails() {
                return this.specifications_details;
            }

            public void setSpecificationsDetails(String specifications_details) {
                this.specifications_details = specifications_details;
            }

            public String getPid() {
                return this.pid;
            }

            public String getCode() {
                return this.code;
            }

            public String getName() {
                return this.name;
            }

            public String getPrice() {
                return this.price;
            }

            public String getPhoto() {
                return this.photo;
            }

            public String getFullMinusId() {
                return this.full_minus_id;
            }

            public String getFullMinus() {
                return this.full_minus;
            }

            public String getPromotionPrice() {
                return this.promotion_price;
            }

            public String getGoodsLabelId() {
                return this.goods_label_id;
            }

            public String getGoodsId() {
                return this.goods_id;
            }

            public int getSalesVolume() {
                return this.sales_volume;
            }

            public String getGoodsTypeParentId() {
                return this.goods_type_parent_id;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setFullMinusId(String full_minus_id) {
                this.full_minus_id = full_minus_id;
            }

            public void setFullMinus(String full_minus) {
                this.full_minus = full_minus;
            }

            public void setPromotionPrice(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            public void setGoodsTypeParentId(String goods_type_parent_id) {
                this.goods_type_parent_id = goods_type_parent_id;
            }

            public void setGoodsLabelId(String goods_label_id) {
                this.goods_label_id = goods_label_id;
            }

            public void setGoodsId(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setSalesVolume(int sales_volume) {
                this.sales_volume = sales_volume;
            }
        }

        /**
         * Returns the stored list object itself, so changes made through it show in this Bean.
         */
        public List<FullBean> getFull() {
            return this.full;
        }

        public List<GoodsBean> getGoods() {
            return this.goods;
        }

        public void setFull(List<FullBean> full) {
            this.full = full;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }
}
