/*
 * Holds an id and a token, filled by the chained setPid and fillToken; c() returns a fixed string
 * and there is no nested Bean.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class CakeGoodsFullListApi implements c_2 {

    /** 商品id */
    private String pid;
    private String token;

    public CakeGoodsFullListApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public CakeGoodsFullListApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "cakegoods/full_list";
    }
}
