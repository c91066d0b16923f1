/*
 * Carries a caller-built json string and the saved token for the path from c(). Both methods
 * return this for chaining, and the reply Bean declares no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 删除购物车商品
 */
public final class DeleteShopCarApi implements c_2 {

    private String json;

    public DeleteShopCarApi setJson(String json) {
        this.json = json;
        return this;
    }


    private String token;

    public DeleteShopCarApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {return "shopcar/shopcar_del";}



    public final static class Bean {

    }

}
