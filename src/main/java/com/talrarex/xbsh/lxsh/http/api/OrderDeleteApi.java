/*
 * Builds the request for "Orderapi/order_delete" from an order number, a store type and the stored
 * token. The setters and fillToken each return the same instance for chaining, and any field not
 * set stays null. Bean declares no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class OrderDeleteApi implements c_2 {

    private String token;

    //订单编号
    private String order_number;

    /**
     * Stored as given, with no check on its value.
     */
    private String store_type;

    public OrderDeleteApi setOrderNumber(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public OrderDeleteApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    @Override
    public String c() {
        return "Orderapi/order_delete";
    }

    public OrderDeleteApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Not static and empty, so it holds no values, and creating one requires an OrderDeleteApi
     * instance.
     */
    public final class Bean {

    }
}
