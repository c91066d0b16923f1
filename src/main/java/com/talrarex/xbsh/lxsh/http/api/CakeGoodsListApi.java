/*
 * Collects search values, find type, price bounds, name, pid and specifications, through chained
 * setters and returns a fixed string from c(); no token is held.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class CakeGoodsListApi implements c_2 {

    /** 查询类型 */
    private String find_type;
    /** 最大价格 */
    private String maxprice;
    /** 最小价格 */
    private String minprice;
    /** 商品名称 */
    private String name;
    /** 规格id */
    private String pid;
    /** 查询类型id */
    private String specifications;

    /**
     * Empty strings are skipped, so a blank value leaves the field null or at its last value; a
     * null argument throws NullPointerException. The price, name and specifications setters follow
     * the same rule.
     */
    public CakeGoodsListApi setFindType(String findType) {
        if (!findType.isEmpty()) {
            this.find_type = findType;
        }
        return this;
    }

    public CakeGoodsListApi setMaxprice(String maxprice) {
        if (!maxprice.isEmpty()) {
            this.maxprice = maxprice;
        }
        return this;
    }

    @Override
    public String c() {
        return "cakegoods/cake_goods";
    }


    public CakeGoodsListApi setMinprice(String minprice) {
        if (!minprice.isEmpty()) {
            this.minprice = minprice;
        }
        return this;
    }

    public CakeGoodsListApi setName(String name) {
        if (!name.isEmpty()) {
            this.name = name;
        }
        return this;
    }

    /**
     * Unlike the other setters here, stores empty and null values as given.
     */
    public CakeGoodsListApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public CakeGoodsListApi setSpecifications(String specifications) {
        if (!specifications.isEmpty()) {
            this.specifications = specifications;
        }
        return this;
    }
}
