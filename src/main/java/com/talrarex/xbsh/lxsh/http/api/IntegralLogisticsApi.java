/*
 * Holds an order_number and the stored token, each set through a method that returns this, and
 * gives a fixed path through c(). Its static Bean stores an address, an order number and two
 * Object-typed values.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class IntegralLogisticsApi implements c_2 {

    /**
     * order_number is stored without any check, so null or "" overwrites the earlier value.
     */
    public IntegralLogisticsApi setOrderNumber(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public IntegralLogisticsApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    private String order_number;
    private String token;


    @Override
    public String c() {
        return "Integralgoods/integral_logistics";
    }

    public static final class Bean {
        private String address;
        /**
         * express and express_numbers are typed Object, so any value is kept with its runtime
         * type, and callers must check it before casting.
         */
        private Object express;
        private Object express_numbers;
        private String order_number;

        public String getAddress() {
            return address;
        }

        public Object getExpress() {
            return express;
        }

        public Object getExpressNumbers() {
            return express_numbers;
        }

        public String getOrderNumber() {
            return order_number;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setExpress(Object express) {
            this.express = express;
        }

        public void setExpressNumbers(Object express_numbers) {
            this.express_numbers = express_numbers;
        }

        public void setOrderNumber(String order_number) {
            this.order_number = order_number;
        }
    }
}
