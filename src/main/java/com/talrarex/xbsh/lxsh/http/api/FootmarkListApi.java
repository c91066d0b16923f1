/*
 * Sends only the token read by initToken to the path from c(). The reply Bean declares no fields
 * and implements Serializable.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 浏览记录
 */
public final class FootmarkListApi implements c_2 {


    private String token;

    public FootmarkListApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {return "footmark/footmark_list";}



    public final static class Bean implements Serializable {

    }

}
