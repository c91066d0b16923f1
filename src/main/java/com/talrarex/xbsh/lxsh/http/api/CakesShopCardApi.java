/*
 * Sends only a token and returns a fixed string from c(). The inner Bean holds two lists:
 * cart_list entries with price, quantity, name, specifications, promotion and subtotal amounts,
 * status, ids and photos, and full entries pairing a full_price with a reduce_price. Amounts are
 * kept as strings, so any arithmetic must parse them first. Each CartListBean also has a Ture flag
 * that starts false and changes only through setTure. Every nested class is non-static, so each
 * instance needs an enclosing instance.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.util.List;

public final class CakesShopCardApi implements c_2 {
    /**
     * Written only by fillToken.
     */
    private String token;

    public CakesShopCardApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "shopcar/shop_card_list_cakes";
    }

    /**
     * Non-static inner class: creating one takes an existing CakesShopCardApi, as in api.new
     * Bean().
     */
    public final class Bean {

        private List<CartListBean> cart_list;
        /**
         * Independent of cart_list; the two lists may differ in length or be null.
         */
        private List<FullBean> full;

        /**
         * Accessor names are camelCase while fields stay snake_case, e.g. getCartList returns
         * cart_list.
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
         * Non-static inside Bean, so an instance needs a Bean instance.
         */
        public class CartListBean {
            /** 价格 */
            private String price;
            /** 商品pid */
            private String pid;
            /** 数量 */
            private int quantity;
            /** 商品名字 */
            private String name;
            /** 商品特殊属性 */
            private String specifications;
            /** 存在的满减金额 */
            private String promotion_price;
            /** 状态 */
            private String status;
            /** 小计金额 */
            private String shopcar_price;
            /** 满减pid */
            private String full_minus_id;
            /** 配送标识 */
            private String goods_type_parent_id;
            /** 图片地址 */
            private List<?> photo;
            /**
             * Capitalised name kept as is; defaults to false and changes only through setTure,
             * independently of every other field.
             */
            private boolean Ture = false;

            /**
             * Returns the flag as last set by setTure, or false if it was never set.
             */
            public boolean getTure() {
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
         * Non-static inside Bean; full_price and reduce_price are both text, so comparing them
         * with a subtotal needs parsing first, e.g. "100" and "20" must become numbers before any
         * check.
         */
        public class FullBean {
            /** 满减 */
            private String pid;
            /** 商品名称 */
            private String name;
            /** 满 */
            private String full_price;
            /** 减 */
            private String reduce_price;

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
