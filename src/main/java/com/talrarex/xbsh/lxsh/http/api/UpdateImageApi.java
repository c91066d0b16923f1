/*
 * Carries a token and a head_portrait File for the same "user/user_edit" path that
 * UpdateUserInfoApi returns. It also implements FormRequest, with d() returning a_2.FORM.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import d.n.d.i.FormRequest;
import d.n.d.m.a_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.File;

public final class UpdateImageApi
        implements c_2, FormRequest {

    private String token;
    private File head_portrait;

    @Override
    public String c() {
        return "user/user_edit";
    }

    /**
     * 指定自定义的请求类型
     */
    @Override
    public a_2 d() {
        return a_2.FORM;
    }

    public UpdateImageApi setHeadPortrait(File head_portrait) {
        this.head_portrait = head_portrait;
        return this;
    }

    /**
     * Reads the token from DataUtils under AppConstants.lifeTokenKey when called, not when the
     * object is built.
     */
    public UpdateImageApi setToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
}
