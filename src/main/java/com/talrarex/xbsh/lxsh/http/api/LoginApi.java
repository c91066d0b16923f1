/*
 * Builds the login request for "user/login". The constructor fixes the device to "Android", and
 * chainable setters supply login type, mobile, password, version and code. Unset fields stay null.
 * Bean exposes one token string through a getter.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class LoginApi implements c_2 {

    //登录设备
    private String login_device;
    //登录类型
    private String login_type;
    //用户号码
    private String mobile;
    //登录密码
    private String password;
    //版本号
    private String version;
    //验证码
    private String code;

    /**
     * No setter exists for login_device, so every instance keeps "Android".
     */
    public LoginApi(){
        this.login_device = "Android";
    }

    public LoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Returns this with no other effect.
     */
    public LoginApi chain(){
        return this;
    }

    @Override
    public String c() {
        return "user/login";
    }

    public LoginApi setLoginType(String login_type) {
        this.login_type = login_type;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Declares no setter, so the shown code can only read token, which stays null unless something
     * assigns it.
     */
    public static final class Bean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
