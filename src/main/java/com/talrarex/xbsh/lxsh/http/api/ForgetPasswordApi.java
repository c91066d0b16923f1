/*
 * Collects the mobile number, the new password and a device tag for the path from c(). The setters
 * chain by returning this, and the reply Bean is empty.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class ForgetPasswordApi implements c_2 {


    private String login_device;
    private String mobile;
    private String password;


    /**
     * Takes no argument and always writes "android".
     */
    public ForgetPasswordApi setLogin_device() {
        this.login_device = "android";
        return this;
    }

    public ForgetPasswordApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String c() {
        return "user/forget_password";
    }

    public ForgetPasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public final static class Bean {
    }
}
