/*
 * Chains an order type and the stored token into an object whose c() returns
 * "Orderapi/order_list_num", and declares Bean, a holder of five int counters. The counters are
 * primitives, so any that were never set read as 0, not null.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 * 订单列表各状态数量
 */
public final class OrderListNumApi implements c_2 {

    /**
     * Null until setOrder_type runs; stored as given, with no check.
     */
    private String order_type;
    private String token;

    public OrderListNumApi setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    /**
     * Reads the value stored under AppConstants.lifeTokenKey at the moment of the call, so it must
     * run before the object is used if a token is needed.
     */
    public OrderListNumApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    @Override
    public String c() {
        return "Orderapi/order_list_num";
    }
    /**
     * Non-static inner class, so each instance is tied to an enclosing OrderListNumApi.
     */
    public final class Bean {

        private int appraise_num;
        private int refund_num;
        private int obligation_num;
        private int serve_num;
        private int served_num;

        public int getAppraise_num() {
            return appraise_num;
        }

        public int getRefund_num() {
            return refund_num;
        }

        public int getObligation_num() {
            return obligation_num;
        }

        public int getServe_num() {
            return serve_num;
        }

        public int getServed_num() {
            return served_num;
        }

        public void setAppraise_num(int appraise_num) {
            this.appraise_num = appraise_num;
        }

        public void setRefund_num(int refund_num) {
            this.refund_num = refund_num;
        }

        public void setObligation_num(int obligation_num) {
            this.obligation_num = obligation_num;
        }

        public void setServe_num(int serve_num) {
            this.serve_num = serve_num;
        }

        public void setServed_num(int served_num) {
            this.served_num = served_num;
        }
    }
}
