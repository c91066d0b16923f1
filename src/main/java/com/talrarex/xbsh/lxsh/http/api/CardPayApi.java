/*
 * Holds an order number, a pid, an origin, a store type and a token through chained setters,
 * returns a fixed string from c(), and its static Bean holds one int integral.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class CardPayApi implements c_2 {
    /** 订单标识 */
    private String order_number;
    /** 所属KEY */
    private String pid;
    /** 订单源 */
    private String origin;
    /** 类型 */
    private String store_type;
    /** token   String 用户登录标识 */
    private String token;

    public CardPayApi setOrderNumber(String orderNumber) {
        this.order_number = orderNumber;
        return this;
    }

    /**
     * Takes no argument and always writes the literal "app"; origin has no other setter, so it
     * stays null unless this is called.
     */
    public CardPayApi setOriginToApp() {
        this.origin = "app";
        return this;
    }

    @Override
    public String c() {
        return "Orderapi/card_pay";
    }


    public CardPayApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public CardPayApi setStoreType(String storeType) {
        this.store_type = storeType;
        return this;
    }

    public CardPayApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public static final class Bean {

        /**
         * Defaults to 0 when never set.
         */
        private int integral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
