/*
 * Chains an order number, a store type and the stored token into an object whose c() returns
 * "Orderapi/order_next". Its Bean carries one shop_id string and a list of pid strings.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;
import java.util.List;

public final class OrderNextApi implements c_2 {

     private String order_number;
     private String store_type;
     private String token;

    public OrderNextApi setOrder_number(String order_number) {
         this.order_number = order_number;
         return this;
     }

     public OrderNextApi setStore_type(String store_type) {
         this.store_type = store_type;
         return this;
     }

     @Override
     public String c() {
         return "Orderapi/order_next";
     }

    public OrderNextApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    /**
     * Non-static inner class that implements Serializable; each instance is tied to an enclosing
     * OrderNextApi.
     */
    public final class Bean implements Serializable {

        private String shop_id;
        /**
         * A list here, unlike the single pid string in the other Beans; setPid keeps the caller's
         * list by reference, so later changes to that list show through getPid.
         */
        private List<String> pid;

        public String getShop_id() {
            return shop_id;
        }

        public List<String> getPid() {
            return pid;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setPid(List<String> pid) {
            this.pid = pid;
        }
    }
}
