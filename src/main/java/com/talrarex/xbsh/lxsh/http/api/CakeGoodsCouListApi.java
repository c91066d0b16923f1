/*
 * Holds an id and a token, set by setPid and fillToken, each returning this; c() returns a fixed
 * string, and the Serializable Bean has no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

public final class CakeGoodsCouListApi implements c_2 {

    /** 商品id */
    private String pid;
    private String token;

    public CakeGoodsCouListApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public CakeGoodsCouListApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "cakegoods/cou_list";
    }

    public static final class Bean implements Serializable {

    }
}
