/*
 * Holds a mobile number and a type string set through chaining setters; its overriding method
 * returns a fixed string that depends on neither.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class GetCodeApi implements c_2 {

    private String mobile;

    private String type;

    public GetCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public GetCodeApi setType(String type){
        this.type = type;
        return this;
    }
    @Override
    public String c() {
        return "user/user_code";
    }
}
