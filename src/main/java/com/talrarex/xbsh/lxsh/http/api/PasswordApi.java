/*
 * Chains a phone, a code and a password into an object whose c() returns "user/password"; unlike
 * the order types it has no token field and no loadToken method.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class PasswordApi implements c_2 {
    private String phone;
    private String code;
    private String password;
    public PasswordApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PasswordApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }
    @Override
    public String c() {
        return "user/password";
    }
}
