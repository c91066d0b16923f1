/*
 * Chains an order number, a store type and the stored token into an object whose c() returns
 * "orderapi/order_ok"; its Bean declares nothing.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 * 直接确认收货
 */
public final class OrderOkApi implements c_2 {

     private String order_number;
     private String store_type;
     private String token;

    public OrderOkApi setOrder_number(String order_number) {
         this.order_number = order_number;
         return this;
     }

     public OrderOkApi setStore_type(String store_type) {
         this.store_type = store_type;
         return this;
     }

     @Override
     public String c() {
         return "orderapi/order_ok";
     }

    public OrderOkApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Declares no fields or methods, so an instance holds no data beyond its link to the enclosing
     * OrderOkApi.
     */
    public final class Bean {
    }
}
