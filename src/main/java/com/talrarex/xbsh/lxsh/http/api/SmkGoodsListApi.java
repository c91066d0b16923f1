/*
 * Builds a goods-list query from optional filters and models each returned item. Most filter
 * setters ignore an empty string, so a blank input leaves the previous value (null by default) in
 * place, while setPid and setStoreId store whatever they get. Each setter returns this so the
 * filters chain, and c() returns the fixed route "smkgoods/smk_goods". No token is attached. Bean
 * is a static holder for one item's strings, an int sales_volume and a list of strings.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

import java.util.List;

/**
 *  smkgoods/smk_goods   商品列表
 *
 *
 *    pid  品类Id
 *
 *
 * */

public final  class SmkGoodsListApi implements  c_2 {

    private String  store_id;//	商家ID
    private String name;//	商品名称

    private String pid;

    private String specifications	;// 商品规格

    private String minprice;// 最低价格

    private String maxprice; //最高价格


    private String find_type;// 排序方式


    /**
     * Calls isEmpty on the argument, so null throws NullPointerException, and an empty string
     * leaves find_type unchanged. The if has no braces and covers only the assignment, so return
     * this runs whenever no exception is thrown.
     */
    public SmkGoodsListApi setFindType(String findType) {
        if (!findType.isEmpty())
        this.find_type = findType;
        return this;
    }

    /**
     * Follows the same rule: setMaxprice("") keeps the old value, setMaxprice("50") stores "50",
     * and null throws. Nothing compares it with minprice or tests whether it is numeric.
     */
    public SmkGoodsListApi setMaxprice(String maxprice) {
        if (!maxprice.isEmpty())
        this.maxprice = maxprice;
        return this;
    }



    @Override
    public String c(){

        return "smkgoods/smk_goods";
    }



    /**
     * Skips empty strings like the other filter setters, so once a minimum is set it cannot be
     * cleared through this method.
     */
    public SmkGoodsListApi setMinprice(String minprice) {
        if (!minprice.isEmpty())
        this.minprice = minprice;
        return this;
    }

    /**
     * Ignores empty names, but a name made only of spaces is not empty and is stored.
     */
    public SmkGoodsListApi setName(String name) {

        if (!name.isEmpty())
        this.name = name;
        return this;
    }

    /**
     * Unlike the filter setters, it stores any value, including empty or null.
     */
    public SmkGoodsListApi setPid(String pid ) {
        this.pid = pid;
        return this;
    }

    public SmkGoodsListApi setSpecifications(String specifications) {

        if (!specifications.isEmpty())
        this.specifications = specifications;
        return this;
    }

    /**
     * Stores the id unchanged, including null or empty.
     */
    public SmkGoodsListApi setStoreId(String id) {

        this.store_id = id;
        return this;
    }



    /**
     * Static nested, so it can be created without a SmkGoodsListApi instance. Prices, ids and code
     * are Strings and need parsing for numeric use.
     */
    public static final  class  Bean {
        /**
         * A primitive int, so a missing value reads as 0.
         */
        private int sales_volume;
        private String photo;
        private String promotion_price;
        private String goods_type_parent_id;
        private String full_minus_id;
        private String goods_label_id;
        private String code;
        private String name;
        private String pid;
        private String price;
        private String goods_id;
        private String full_minus;
        private String specifications;
        private String specifications_details;
        /**
         * A list of strings kept beside the plain specifications string; getSpecificationsIos
         * returns the stored list reference.
         */
        private List<String> specifications_ios;

        public void setSalesVolume(int salesVolume) {
            this.sales_volume = salesVolume;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setSpecificationsDetails(String specificationsDetails) {
            this.specifications_details = specificationsDetails;
        }

        public void setSpecificationsIos(List<String> specificationsIos) {
            this.specifications_ios = specificationsIos;
        }

        public String getCode() {
            return code;
        }

        public String getFullMinus() {
            return full_minus;
        }

        public String getFullMinusId() {
            return full_minus_id;
        }

        public String getGoodsId() {
            return goods_id;
        }

        public String getGoodsLabelId() {
            return goods_label_id;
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

        public int getSalesVolume() {
            return sales_volume;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getSpecificationsDetails() {
            return specifications_details;
        }

        public List<String> getSpecificationsIos() {
            return specifications_ios;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFullMinus(String fullMinus) {
            this.full_minus = fullMinus;
        }

        public void setFullMinusId(String fullMinusId) {
            this.full_minus_id = fullMinusId;
        }

        public void setGoodsId(String goodsId) {
            this.goods_id = goodsId;
        }

        public void setGoodsLabelId(String goodsLabelId) {
            this.goods_label_id = goodsLabelId;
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
    }

}
