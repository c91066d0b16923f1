/*
 * Holds a mobile number and a code for the path from c(). Both setters return this and store any
 * value, including null, and the reply Bean is empty.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class ForgetPasswordCodeApi implements c_2 {

    private String code;
    private String mobile;

    public ForgetPasswordCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public ForgetPasswordCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String c() {
        return "user/forget_password_code";
    }


    public final static class Bean {
    }
}
