/*
 * Holds a date and a token for the path Colonel/record and describes the result. The result has
 * whole-number totals on Bean and a list of per-date DetailsBean rows. setDate and loadToken
 * return this for chaining, and c() returns the path without reading either field.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.util.List;

/**
 * 会长中心记录
 */
public final class RecordApi implements c_2 {
    /**
     * Passed through as given, with no parsing or format check.
     */
    private String date;
    private String token;

    public RecordApi setDate(String date) {
        this.date = date;
        return this;
    }

    public RecordApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "Colonel/record";
    }

    /**
     * The four totals are primitive ints that read 0 when unset. details is a reference that stays
     * null until setDetails runs, so check it for null before iterating.
     */
    public final static class Bean {


        private List<DetailsBean> details;

        private int money_cou;

        private int order_all;

        private int order_money;

        private int order_user;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getMoney_cou() {
            return money_cou;
        }

        public int getOrder_all() {
            return order_all;
        }

        public int getOrder_money() {
            return order_money;
        }

        public int getOrder_user() {
            return order_user;
        }

        public void setDetails(List<DetailsBean> details) {
            // Keeps the list reference itself, so later changes to that list show through
            // getDetails.
            this.details = details;
        }

        public void setMoney_cou(int money_cou) {
            this.money_cou = money_cou;
        }

        public void setOrder_all(int order_all) {
            this.order_all = order_all;
        }

        public void setOrder_money(int order_money) {
            this.order_money = order_money;
        }

        public void setOrder_user(int order_user) {
            this.order_user = order_user;
        }

        /**
         * Its count and amount are Strings, unlike the int totals on Bean. To compare the sum of
         * the rows with order_money, each row must be parsed first.
         */
        public static class DetailsBean {

            private String date;

            private String order_cou;

            private String order_money;

            public String getDate() {
                return date;
            }

            public String getOrder_cou() {
                return order_cou;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setOrder_cou(String order_cou) {
                this.order_cou = order_cou;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }


        }


    }

}
