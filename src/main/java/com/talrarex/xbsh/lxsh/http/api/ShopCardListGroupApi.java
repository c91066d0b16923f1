/*
 * Requests the group-buy cart using only the saved token, and models the reply as two lists: cart
 * lines and entries pairing a full_price with a reduce_price. fillToken returns this and must run
 * before the token field holds anything. c() returns the fixed route
 * "shopcar/shop_card_list_group". Bean and its two nested types are inner classes, and every
 * getter returns the stored reference or value with no copy or default.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

/**
 *  shopcar/shop_card_list_group    购物车-团购
 * */

public final class ShopCardListGroupApi implements c_2 {

    /**
     * The only request field; it stays null until fillToken runs.
     */
    private  String token;


    /**
     * Reads the string saved under AppConstants.lifeTokenKey each time it is called.
     */
    public ShopCardListGroupApi fillToken() {
        token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }


    @Override
    public String c() {
        return "shopcar/shop_card_list_group";
    }



    /**
     * An inner class, not static: creating a Bean needs a ShopCardListGroupApi instance, and
     * CartListBean and FullBean in turn need a Bean instance.
     */
    public final class Bean {

        private List<CartListBean> cart_list;
        private List<FullBean> full;

        /**
         * Returns the stored list, which is null if it was never set.
         */
        public List<CartListBean> getCartList() {
            return cart_list;
        }

        public List<FullBean> getFull() {
            return full;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cart_list = cartList;
        }

        public void setFull(List<FullBean> full) {
            this.full = full;
        }

        /**
         * One cart line; quantity is an int while every price is a String, so any arithmetic on
         * prices needs parsing first.
         */
        public class CartListBean {


            private String promotion_price;
            private String shopcar_price;
            private String specifications;
            /**
             * Typed as List<?>, so element types are unknown here and items must be cast before
             * use.
             */
            private List<?> photo;
            private String goods_type_parent_id;
            private String status;
            private String full_minus_id;
            private String price;
            /**
             * A primitive, so a missing value reads as 0.
             */
            private int quantity;
            private String pid;
            private String name;
            /**
             * A flag kept on the line itself, separate from the data fields. It is false on
             * creation and changes only through setTure.
             */
            private boolean Ture=false;

            public boolean isTure() {
                return Ture;
            }

            public void setTure(boolean ture) {
                Ture = ture;
            }

            public String getFullMinusId() {
                return full_minus_id;
            }

            public String getGoodsTypeParentId() {
                return goods_type_parent_id;
            }

            public String getName() {
                return name;
            }

            public List<?> getPhoto() {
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

            public void setFullMinusId(String fullMinusId) {
                this.full_minus_id = fullMinusId;
            }

            public void setGoodsTypeParentId(String goodsTypeParentId) {
                this.goods_type_parent_id = goodsTypeParentId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(List<?> photo) {
                this.photo = photo;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPromotionPrice(String promotionPrice) {
                this.promotion_price = promotionPrice;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setShopcarPrice(String shopcarPrice) {
                this.shopcar_price = shopcarPrice;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Pairs a full_price with a reduce_price under a name and pid. Both amounts are Strings,
         * so comparing them needs parsing first.
         */
        public class FullBean {

            private String full_price;
            private String name;
            private String reduce_price;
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

            public void setFullPrice(String fullPrice) {
                this.full_price = fullPrice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setReducePrice(String reducePrice) {
                this.reduce_price = reducePrice;
            }
        }


    }
}
