/*
 * Carries a caller-built json string and the saved token for the path from c(). setJson and
 * initToken each return this, and the reply Bean is an empty Serializable class.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 删除足迹
 */
public final class FootmarkCandelApi implements c_2 {

    private String json;

    public FootmarkCandelApi setJson(String json) {
        this.json = json;
        return this;
    }


    private String token;

    public FootmarkCandelApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {return "footmark/footmark_candel";}



    public final static class Bean implements Serializable {

    }

}
