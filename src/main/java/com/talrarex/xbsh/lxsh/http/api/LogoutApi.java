/*
 * Supplies only the path "user/logout" and declares no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class LogoutApi implements c_2 {


    @Override
    public String c() {
        return "user/logout";
    }
}
