/*
 * Chains a mobile number, a code and the stored token into an object whose c() returns
 * "user/user_replace_code", and declares an empty static Bean.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 * 原手机号 验证码
 */
public final class PhoneOldApi implements c_2 {

    private String mobile;
    private String code;
    /**
     * Null until loadToken runs; the chained setters leave it untouched.
     */
    private String token;
    public PhoneOldApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneOldApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
    public PhoneOldApi loadToken() {
        this.token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    @Override
    public String c() {
        return "user/user_replace_code";
    }

    /**
     * Static and empty, so it can be created without a PhoneOldApi and carries no data.
     */
    public final static class Bean {
    }
}
