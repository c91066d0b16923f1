/*
 * Builds the request for "shopcar/shop_card_list", carrying only the token that fillToken copies
 * from DataUtils. Bean holds a cart_list of CartListBean rows and a full list of FullBean entries.
 * Each row keeps its prices as strings, an integer quantity, a status string and a boolean Ture
 * that starts false. All nested classes are non-static inner classes, so each instance needs an
 * enclosing Bean, which in turn needs a MeiYiShopCardApi.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class MeiYiShopCardApi implements c_2 {

    private String token;

    /**
     * Reads the stored token at the moment of the call. If fillToken is never called, token stays
     * null.
     */
    public MeiYiShopCardApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "shopcar/shop_card_list";
    }

    /**
     * Not static, so creating a Bean requires an enclosing MeiYiShopCardApi instance.
     */
    public final class Bean {

        private List<CartListBean> cart_list;
        private List<FullBean> full;

        /**
         * Returns null, not an empty list, when nothing was set. The same holds for getFull.
         */
        public List<CartListBean> getCartList() {
            return cart_list;
        }

        public List<FullBean> getFull() {
            return full;
        }

        public void setCartList(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public void setFull(List<FullBean> full) {
            this.full = full;
        }

        /**
         * One row per cart entry. Its three price strings, price, shopcar_price and
         * promotion_price, are stored separately, and nothing here derives one from another.
         */
        public class CartListBean {

            private String full_minus_id;
            private String price;
            /**
             * Defaults to 0 when never set. No check stops a negative value.
             */
            private int quantity;
            private String specifications;
            private String goods_type_parent_id;
            /**
             * Kept as a string, so it must be parsed before use in any sum, such as multiplying by
             * quantity.
             */
            private String shopcar_price;
            private String promotion_price;
            private String name;
            private String photo;
            private String pid;
            /**
             * Stored as a string, with no set of allowed values checked here.
             */
            private String status;
            /**
             * Starts false and changes only through setTure or a direct write. The uppercase field
             * name is kept as is.
             */
            private boolean Ture = false;

            public String getFullMinusId() {
                return full_minus_id;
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

            public int getQuantity() {
                return quantity;
            }

            public String getShopcarPrice() {
                return shopcar_price;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getStatus() {
                return status;
            }

            public boolean isTure() {
                return Ture;
            }

            public void setFullMinusId(String full_minus_id) {
                this.full_minus_id = full_minus_id;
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

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setShopcarPrice(String shopcar_price) {
                this.shopcar_price = shopcar_price;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Writes the field directly, because the parameter name ture differs from the field
             * Ture only in case.
             */
            public void setTure(boolean ture) {
                Ture = ture;
            }
        }

        /**
         * Unlike FullBean in MeiYiGoodListApi, these fields are private and reachable only through
         * the accessors.
         */
        public class FullBean {

            /**
             * Both amounts are strings, so comparing against a cart total needs parsing first.
             */
            private String full_price;
            private String reduce_price;
            private String name;
            private String pid;

            public String getFullPrice() {
                return full_price;
            }

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getReducePrice() {
                return reduce_price;
            }

            public void setFullPrice(String full_price) {
                this.full_price = full_price;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setReducePrice(String reduce_price) {
                this.reduce_price = reduce_price;
            }
        }
    }
}
