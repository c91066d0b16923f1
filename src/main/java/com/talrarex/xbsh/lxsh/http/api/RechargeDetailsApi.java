/*
 * Holds the pid and token sent to the path Recharge/Recharge_details_news, plus the record type
 * for one recharge entry. setPid and loadToken each return this so they can be chained in any
 * order, and c() supplies the path. In Bean, the getters for card_id, now_balance, store_name and
 * type_name turn null into an empty string. Every other getter returns the field exactly as
 * stored, so callers of those getters must allow for null.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 获取充值详情
 */
public final class RechargeDetailsApi implements c_2 {
    /**
     * The request-side id set by setPid. It is separate from Bean.pid, and setting one never
     * changes the other.
     */
    private String pid;
    private String token;

    public RechargeDetailsApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public RechargeDetailsApi loadToken() {
        // Copies the token stored under AppConstants.lifeTokenKey at call time and returns this
        // for chaining.
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "Recharge/Recharge_details_news";
    }

    /**
     * Unlike QueryAddressApi.Bean, it does not implement Serializable. Every field is a String,
     * amounts included, so prices and balances must be parsed before arithmetic.
     */
    public final static class Bean {

        private String card_id;

        private String consumption_price;

        private String laundry_bread_market;

        private String now_balance;

        private String order_number;

        private String origin;

        private String pay_name;

        private String pay_time;

        private String pid;

        private String recharge_price;

        private String status;

        private String store_name;

        private String type;

        private String type_name;

        public String getCard_id() {
            // Maps null to "", so a Bean whose card id was never set returns "" and not null.
            return card_id == null ? "" : card_id;
        }

        public String getConsumption_price() {
            // Returns the raw value, which may be null, unlike getCard_id.
            return consumption_price;
        }

        public String getLaundry_bread_market() {
            return laundry_bread_market;
        }

        public String getNow_balance() {
            return now_balance == null ? "" : now_balance;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrigin() {
            return origin;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPid() {
            return pid;
        }

        public String getRecharge_price() {
            return recharge_price;
        }

        public String getStatus() {
            return status;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            // Named after the concept rather than after the field type_name, and it pairs with
            // setTypeName. A null value reads as "".
            return type_name == null ? "" : type_name;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public void setConsumption_price(String consumption_price) {
            this.consumption_price = consumption_price;
        }

        public void setLaundry_bread_market(String laundry_bread_market) {
            this.laundry_bread_market = laundry_bread_market;
        }

        public void setNow_balance(String now_balance) {
            this.now_balance = now_balance;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRecharge_price(String recharge_price) {
            this.recharge_price = recharge_price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String type_name) {
            // Stores the value unchanged, null included. The null-to-empty mapping happens only
            // when reading through getTypeName.
            this.type_name = type_name;
        }
    }

}
