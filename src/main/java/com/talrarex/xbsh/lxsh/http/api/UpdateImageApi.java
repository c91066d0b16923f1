package com.talrarex.xbsh.lxsh.http.api;

import lib.net.http.config.ApiRequest;
import lib.net.http.config.FormRequest;
import lib.net.http.model.RequestBodyType;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.File;

/**
 * Profile-edit request sent as a form, so the head_portrait File can be uploaded. It uses the same
 * URL as UpdateUserInfoApi.
 */
public final class UpdateImageApi
        implements ApiRequest, FormRequest {

    private String token;
    private File head_portrait;

    @Override
    public String getUrl() {
        return "user/user_edit";
    }

    /**
     * 指定自定义的请求类型
     */
    @Override
    public RequestBodyType getBodyType() {
        // Overrides the default body type. A File field needs a form body to be sent.
        return RequestBodyType.FORM;
    }

    public UpdateImageApi setHeadPortrait(File head_portrait) {
        this.head_portrait = head_portrait;
        return this;
    }

    public UpdateImageApi setToken() {
        this.token = DataUtils.get(AppConstants.lifeTokenKey);
        return this;
    }
}
