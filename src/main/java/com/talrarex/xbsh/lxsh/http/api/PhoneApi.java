/*
 * Chains a mobile number, a code and the stored token into an object whose c() returns
 * "user/user_replace"; it declares no Bean type.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 * 新手机号 验证码
 */
public final class PhoneApi implements c_2 {

    private String mobile;
    private String code;
    /**
     * Null until loadToken runs, which reads the value stored under AppConstants.lifeTokenKey at
     * that moment.
     */
    private String token;
    public PhoneApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
    @Override
    public String c() {
        return "user/user_replace";
    }
    public PhoneApi loadToken() {
        this.token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
}
