/*
 * Carries the pid of the address to remove plus the saved token for the path from c(). setPid and
 * initToken chain, and the reply Bean is empty.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class DeleteAddressApi implements c_2 {

    private String pid;

    public DeleteAddressApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    private String token;

    public DeleteAddressApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "user/user_address_del";
    }


    public final static class Bean {

    }
}
