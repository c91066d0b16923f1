/*
 * Holds the values of one add-item request: detail, goods, type-parent and store ids, price and
 * quantity as text, a type and a token. The chained setters return this and never check or convert
 * their argument, so price and quantity pass through exactly as given. fillToken fills the token
 * from stored data when called. The static nested Bean has the same ids plus a member id and a
 * pid, but holds quantity as an int while the request side keeps it as a String.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class AddShopCarApi implements c_2 {

    /** 商品信息明细标识 */
    private String goods_info_detils_id;
    /** 商品信息标识 */
    private String goods_info_id;
    /** 配送方式标识 */
    private String goods_type_parent_id;
    /** 价格 */
    private String price;
    /** 商品数量 */
    private String quantity;
    /** 门店标识 */
    private String store_id;
    /**
     * No Javadoc and no check in setType; any string, null included, is stored.
     */
    private String type;
    /** token   String 用户登录标识 */
    private String token;

    /**
     * Maps the camelCase parameter onto the snake_case field goods_info_detils_id; the spelling
     * detils is kept as is.
     */
    public AddShopCarApi setGoodsInfoDetilsId(String goodsInfoDetilsId) {
        this.goods_info_detils_id = goodsInfoDetilsId;
        return this;
    }

    public AddShopCarApi setGoodsInfoId(String goodsInfoId) {
        this.goods_info_id = goodsInfoId;
        return this;
    }

    @Override
    public String c() {
        return "shopcar/shopcar_add";
    }

    public AddShopCarApi setGoodsTypeParentId(String goodsTypeParentId) {
        this.goods_type_parent_id = goodsTypeParentId;
        return this;
    }

    public AddShopCarApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public AddShopCarApi setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public AddShopCarApi setStoreId(String storeId) {
        this.store_id = storeId;
        return this;
    }

    /**
     * Without this call token stays null; the value is read once, at call time.
     */
    public AddShopCarApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public AddShopCarApi setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Static, so it can be created without an AddShopCarApi instance; its setters return void,
     * unlike the chained setters of the outer class.
     */
    public static final class Bean {

        private String member_info_id;
        private String goods_info_detils_id;
        private String goods_info_id;
        private String store_id;
        private String goods_type_parent_id;
        private String price;
        /**
         * Defaults to 0 when never set, whereas the outer class's quantity field stays null.
         */
        private int quantity;
        private String type;
        private String pid;

        public String getGoodsInfoDetilsId() {
            return goods_info_detils_id;
        }

        public String getGoodsInfoId() {
            return goods_info_id;
        }

        public String getGoodsTypeParentId() {
            return goods_type_parent_id;
        }

        public String getMemberInfoId() {
            return member_info_id;
        }

        public String getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getStoreId() {
            return store_id;
        }

        public String getType() {
            return type;
        }

        public void setGoodsInfoDetilsId(String goodsInfoDetilsId) {
            this.goods_info_detils_id = goodsInfoDetilsId;
        }

        public void setGoodsInfoId(String goodsInfoId) {
            this.goods_info_id = goodsInfoId;
        }

        public void setGoodsTypeParentId(String goodsTypeParentId) {
            this.goods_type_parent_id = goodsTypeParentId;
        }

        public void setMemberInfoId(String memberInfoId) {
            this.member_info_id = memberInfoId;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setStoreId(String storeId) {
            this.store_id = storeId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
