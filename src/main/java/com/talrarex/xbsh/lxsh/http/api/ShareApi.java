/*
 * Builds a share request from a type string and the saved token, and models the reply as a code
 * plus a list of goods. fillToken and setType both return this, so they can be chained in either
 * order. c() returns the fixed route "Colonel/share". Bean.getCode never returns null, while
 * getGoodsList returns the stored list reference itself, which may be null.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

/**
 *  Colonel/share 分享
 * */
public final    class ShareApi implements  c_2 {

    private String token;
    /**
     * Stays null until setType is called, and the value is not checked.
     */
    private String type;


    /**
     * Reads the token saved under AppConstants.lifeTokenKey at call time; before this runs, token
     * is null.
     */
    public  ShareApi  fillToken() {
        token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public  ShareApi setType(String type) {
        this.type = type;
        return this;
    }



    @Override
    public String c() {

        return  "Colonel/share";
    }




    /**
     * Static nested, so it can be created without a ShareApi instance.
     */
    public final  static class Bean{

        private String code;
        private List<GoodsListBean> goods_list;


        /**
         * Copies the field to a local and maps null to an empty string. With code null it returns
         * "", and with code "X1" it returns "X1". Callers can therefore use string methods on the
         * result without a null check.
         */
        public String getCode() {
            String code = this.code;
            return code == null ? "" : code;
        }

        /**
         * Returns the field as stored, so the result can be null and changes made to the list show
         * in this Bean.
         */
        public List<GoodsListBean> getGoodsList() {
            return goods_list;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goods_list = goodsList;
        }

        /**
         * Static nested, holding one goods entry. Prices and ids here are Strings, so numeric use
         * needs parsing.
         */
        public static class GoodsListBean {
            private String photo;
            private String promotion_price;
            private String goods_type_parent_id;
            private String full_minus_id;
            private String pid;
            private String name;
            private String specifications;
            private String status;
            private String price;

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

            public void setPhoto(String photo) {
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

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
