/*
 * Carries a caller-built json string and the saved token for the path from c(). Both setters
 * return this for chaining, and the reply Bean declares no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 取消收藏
 */
public final class CollectCandelApi implements c_2 {

    private String json;

    public CollectCandelApi setJson(String json) {
        this.json = json;
        return this;
    }


    private String token;

    public CollectCandelApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {return "Collect/Collect_candel";}



    public final static class Bean implements Serializable {}

}
