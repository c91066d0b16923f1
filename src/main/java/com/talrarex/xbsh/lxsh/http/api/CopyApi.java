/*
 * Template with an empty path from c() and an empty reply Bean.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class CopyApi implements c_2 {


    @Override
    public String c() {
        return "";
    }



    public final static class Bean {
    }
}
