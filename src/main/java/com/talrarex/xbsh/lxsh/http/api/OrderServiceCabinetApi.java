/*
 * Pairs an order number with the stored token in a chainable object whose c() returns
 * "Orderapi/order_service_cabinet", and declares Bean with two cabinet code strings and an order
 * number. The two code getters turn null into the empty string, while getOrder_number returns null
 * if it was never set.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class OrderServiceCabinetApi implements c_2 {


    private String order_number;
    private String token;
    public OrderServiceCabinetApi setOrder_number(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public OrderServiceCabinetApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    @Override
    public String c() {
        return "Orderapi/order_service_cabinet";
    }
    /**
     * Static nested, so it can be created without an OrderServiceCabinetApi instance.
     */
    public static final class Bean {

        private String self_service_cabinet_code;
        private String self_service_cabinet_code_t;
        private String order_number;

        public String getSelf_service_cabinet_code() {
            // Null guard: if setSelf_service_cabinet_code never ran or was given null, the getter
            // returns "", so callers can compare or show it without a null check.
            if (self_service_cabinet_code != null){
                return self_service_cabinet_code;
            }
            return "";
        }

        public String getSelf_service_cabinet_code_t() {
            // Same null-to-empty rule, applied on its own: one code being set has no effect on
            // what the other getter returns.
            if (self_service_cabinet_code_t != null){
                return self_service_cabinet_code_t;
            }
            return "";
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setSelf_service_cabinet_code(String self_service_cabinet_code) {
            this.self_service_cabinet_code = self_service_cabinet_code;
        }

        public void setSelf_service_cabinet_code_t(String self_service_cabinet_code_t) {
            this.self_service_cabinet_code_t = self_service_cabinet_code_t;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }
    }
}
