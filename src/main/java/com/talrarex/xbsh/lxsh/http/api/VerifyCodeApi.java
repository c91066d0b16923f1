/*
 * Holds a phone number and a code set through chained setters, with no token, and returns the
 * fixed path "code/checkout" from c().
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class VerifyCodeApi
        implements c_2 {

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
    public String c() {
        return "code/checkout";
    }
}
