/*
 * Requests the list with only the saved token, read by initToken, and the fixed path from c().
 * Bean is one list entry: product, price, specification and store strings as received, plus a
 * local Ture flag that starts false and changes through setTure. Two getters, for
 * specifications_details and store, turn a missing value into an empty string so callers can use
 * them without null checks.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 商品收藏列表
 */
public final class CollectListApi implements c_2 {


    private String token;

    public CollectListApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {return "Collect/Collect_list";}



    public final static class Bean implements Serializable {
        private String collect_price;
        private String collect_time;
        private String goods_details_id;
        private String goods_id;
        private String goods_shop_type;
        private String member_info_id;
        private String name;
        private String price;
        private String pid;
        private String photo;
        /**
         * specifications and specifications_details are kept as separate raw strings. Only the
         * details getter guards against null.
         */
        private String specifications_details;
        private String specifications;
        private String store ;

        /**
         * Defaults to false for each new Bean. Gson would overwrite it only if the reply had a
         * "Ture" key, since the field name is used as the key.
         */
        private boolean Ture=false;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCollect_price() {
            return collect_price;
        }

        public String getCollect_time() {
            return collect_time;
        }

        public String getGoods_details_id() {
            return goods_details_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_shop_type() {
            return goods_shop_type;
        }

        public String getMember_info_id() {
            return member_info_id;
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

        public String getSpecifications() {
            return specifications;
        }

        /**
         * Returns "" in place of null, so a reply without specifications_details gives an empty
         * string. The plain getters above may still return null.
         */
        public String getSpecifications_details() {
            return specifications_details != null ? specifications_details : "";
        }

        public boolean isTure() {
            return Ture;
        }

        public void setCollect_price(String collect_price) {
            this.collect_price = collect_price;
        }

        public void setCollect_time(String collect_time) {
            this.collect_time = collect_time;
        }

        public void setGoods_details_id(String goods_details_id) {
            this.goods_details_id = goods_details_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_shop_type(String goods_shop_type) {
            this.goods_shop_type = goods_shop_type;
        }

        public void setMember_info_id(String member_info_id) {
            this.member_info_id = member_info_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }



        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setSpecifications_details(String specifications_details) {
            this.specifications_details = specifications_details;
        }

        /**
         * Assigns the capitalised field directly. The parameter differs in case, so no qualifier
         * is needed.
         */
        public void setTure(boolean ture) {
            Ture = ture;
        }

        /**
         * Same null-to-empty rule as getSpecifications_details: a missing store yields "".
         */
        public String getStore() {
            return store != null ? store : "";
        }

        public void setStore(String store) {
            this.store = store;
        }
    }

}
