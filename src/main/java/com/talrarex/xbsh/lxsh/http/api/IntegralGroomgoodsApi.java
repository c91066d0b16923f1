/*
 * Holds a token and a type for an integral goods query, each set through a method that returns
 * this, and gives a fixed path through c(). Its static Bean pairs an int intrgral value with a
 * list of serializable IntrgralGoodsListBean items, each a holder of six string fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

public final class IntegralGroomgoodsApi implements c_2 {


    public IntegralGroomgoodsApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Stores the argument unchecked, so null or "" replaces any earlier type.
     */
    public IntegralGroomgoodsApi setType(String Type) {
        this.type = Type;
        return this;
    }

    private String token;
    private String type;

    @Override
    public String c() {
        return "Integralgoods/integral_groomgoods";
    }


    /**
     * Static and not Serializable itself, although its list items are. intrgral is an int and
     * reads 0 until it is set.
     */
    public static final class Bean {

        private int intrgral;
        private List<IntrgralGoodsListBean> intrgral_goods_list;

        public int getIntrgral() {
            return intrgral;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<IntrgralGoodsListBean> getIntrgralGoodsList() {
            return intrgral_goods_list;
        }

        public void setIntrgral(int intrgral) {
            this.intrgral = intrgral;
        }

        public void setIntrgralGoodsList(List<IntrgralGoodsListBean> intrgral_goods_list) {
            this.intrgral_goods_list = intrgral_goods_list;
        }

        /**
         * Serializable, and every field is a String, so an item can be written by Java
         * serialization on its own. Every field reads null when unset.
         */
        public static class IntrgralGoodsListBean implements Serializable {

            private String price;
            private String specifications;
            private String pid;
            private String photo;
            private String name;
            private String code;

            public String getCode() {
                return code;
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

            public String getSpecifications() {
                return specifications;
            }

            public void setCode(String code) {
                this.code = code;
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

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }
        }
    }
}
