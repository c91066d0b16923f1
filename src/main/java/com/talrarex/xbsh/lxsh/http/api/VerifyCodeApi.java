package com.talrarex.xbsh.lxsh.http.api;

import lib.net.http.config.ApiRequest;

/**
 * Checks a verification code against a phone number. Both fields are null unless set.
 */
public final class VerifyCodeApi
        implements ApiRequest {

    private String phone;
    private String code;

    public VerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getUrl() {
        return "code/checkout";
    }
}
