/*
 * Holds a token and a type filter for the path Recharge/Recharge_list, plus the record type for
 * one row of the result. setType and loadToken each return this, so they chain in either order
 * before c() is used. Every field of Bean also appears on RechargeDetailsApi.Bean, but none of its
 * getters replaces null.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 充值详情列表
 */
public final class RechargeListApi implements c_2 {
    private String token;
    /**
     * Left null unless setType is called. Nothing here checks the value.
     */
    private String type;

    public RechargeListApi loadToken() {
        // Reads the stored token under AppConstants.lifeTokenKey at call time.
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public RechargeListApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "Recharge/Recharge_list";
    }

    /**
     * All seven fields are Strings returned exactly as stored, so any getter may return null.
     */
    public final static class Bean {

        private String consumption_price;

        private String laundry_bread_market;

        private String pay_time;

        private String pid;

        private String recharge_price;

        private String status;

        private String type;

        public String getConsumption_price() {
            return consumption_price;
        }

        public String getLaundry_bread_market() {
            return laundry_bread_market;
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

        public String getType() {
            return type;
        }

        public void setConsumption_price(String consumption_price) {
            this.consumption_price = consumption_price;
        }

        public void setLaundry_bread_market(String laundry_bread_market) {
            this.laundry_bread_market = laundry_bread_market;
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

        public void setType(String type) {
            this.type = type;
        }
    }

}
