/*
 * Holds a pid, a quantity and a token, set through chained setters, and returns the fixed path
 * "shopcar/shopcar_edit" from c(); its Bean is empty.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class UpdateShopCarApi
        implements c_2 {

    private String pid;
    private String token;
    private String quantity;

    public UpdateShopCarApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * The quantity is kept as a string, so no number check or range limit applies here.
     */
    public UpdateShopCarApi setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    public String c() {
        return "shopcar/shopcar_edit";
    }

    public UpdateShopCarApi setToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public final static class Bean {
    }
}
