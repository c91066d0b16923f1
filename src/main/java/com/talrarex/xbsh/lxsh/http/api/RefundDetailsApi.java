/*
 * Holds the pid and token sent to the path Refund/refund_details, and defines the record type for
 * one refund. setPid and loadToken return this so they can be chained in either order, and c()
 * ignores both fields. Bean has the same nineteen fields as RefundDeleteApi.Bean, all Strings,
 * each with one plain getter and one setter.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 退款详情接口
 */
public final class RefundDetailsApi implements c_2 {

    /**
     * Request-side id set by setPid. It is independent of Bean.pid.
     */
    private String pid;
    private String token;

    public RefundDetailsApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public RefundDetailsApi loadToken() {
        // Copies the token stored under AppConstants.lifeTokenKey when called, so a token saved
        // afterwards needs another call.
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "Refund/refund_details";
    }

    /**
     * A non-static inner class, so it can only be instantiated through a RefundDetailsApi
     * instance, as in api.new Bean(), and it holds a reference to that instance.
     */
    public final class Bean {

        /**
         * No field has a starting value, so every getter returns null until the matching setter
         * has run.
         */
        private String account;

        private String approval_id;

        private String created_by;

        private String created_time;

        private String hide;

        private String member_info_id;

        private String name;

        private String order_details_id;

        private String order_number;

        private String order_shop;

        /**
         * Shadows the outer pid within Bean, so Bean's getPid and setPid touch only this field.
         */
        private String pid;

        private String recharge_number;

        private String recharge_type_id;

        private String recharge_type_old;

        private String refund_payment_method;

        /**
         * Kept as text, so the amount must be parsed before comparing or summing it.
         */
        private String refund_price;

        private String refund_reason;

        private String refund_status;

        private String refund_type;

        /**
         * Setters are split between this group and the end of the class. Between them they give
         * each field exactly one setter.
         */
        public void setOrder_details_id(String order_details_id) {
            this.order_details_id = order_details_id;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_shop(String order_shop) {
            this.order_shop = order_shop;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRecharge_number(String recharge_number) {
            this.recharge_number = recharge_number;
        }

        public void setRecharge_type_id(String recharge_type_id) {
            this.recharge_type_id = recharge_type_id;
        }

        public void setRecharge_type_old(String recharge_type_old) {
            this.recharge_type_old = recharge_type_old;
        }

        public void setRefund_payment_method(String refund_payment_method) {
            this.refund_payment_method = refund_payment_method;
        }

        public void setRefund_price(String refund_price) {
            this.refund_price = refund_price;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public void setRefund_status(String refund_status) {
            this.refund_status = refund_status;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }

        /**
         * The getters return fields as stored and never substitute a value for null.
         */
        public String getAccount() {
            return account;
        }

        public String getApproval_id() {
            return approval_id;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getHide() {
            return hide;
        }

        public String getMember_info_id() {
            return member_info_id;
        }

        public String getName() {
            return name;
        }

        public String getOrder_details_id() {
            return order_details_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_shop() {
            return order_shop;
        }

        public String getPid() {
            return pid;
        }

        public String getRecharge_number() {
            return recharge_number;
        }

        public String getRecharge_type_id() {
            return recharge_type_id;
        }

        public String getRecharge_type_old() {
            return recharge_type_old;
        }

        public String getRefund_payment_method() {
            return refund_payment_method;
        }

        public String getRefund_price() {
            return refund_price;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setApproval_id(String approval_id) {
            this.approval_id = approval_id;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setHide(String hide) {
            this.hide = hide;
        }

        public void setMember_info_id(String member_info_id) {
            this.member_info_id = member_info_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
