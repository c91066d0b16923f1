/*
 * Builds the request for "Orderapi/order_cancel" from an order number, a store type and the stored
 * token. The setters and fillToken each return the same instance for chaining, and any field not
 * set stays null. Bean declares no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class OrderCancelApi implements c_2 {

    private String token;

    //订单编号
    private String order_number;

    /**
     * Stored as given, with no check on its value.
     */
    private String store_type;

    public OrderCancelApi setOrderNumber(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public OrderCancelApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    @Override
    public String c() {
        return "Orderapi/order_cancel";
    }

    public OrderCancelApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Not static and empty, so it holds no values, and creating one requires an OrderCancelApi
     * instance.
     */
    public final class Bean {

    }
}
