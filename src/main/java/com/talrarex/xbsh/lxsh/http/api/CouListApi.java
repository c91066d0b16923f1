/*
 * Carries a product pid and the saved token for the path from c(). setPid and initToken each
 * return this for chaining, and Bean has no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 获取单个商品所有优惠券
 */
public final class CouListApi implements c_2 {

    private String pid;
    private String token;

    public CouListApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public CouListApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {return "goods/cou_list";}



    public final static class Bean implements Serializable {

    }

}
