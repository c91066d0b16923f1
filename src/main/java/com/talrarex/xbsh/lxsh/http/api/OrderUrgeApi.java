/*
 * Pairs an order number with the stored token in a chainable object whose c() returns
 * "orderapi/order_urge"; its Bean declares nothing.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 * 提醒配送员
 */
public final class OrderUrgeApi implements c_2 {

    /**
     * Null until setOrder_number runs; stored as given.
     */
    private String order_number;
    private String token;
    public OrderUrgeApi setOrder_number(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public OrderUrgeApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    @Override
    public String c() {
        return "orderapi/order_urge";
    }

    public final class Bean {
    }
}
