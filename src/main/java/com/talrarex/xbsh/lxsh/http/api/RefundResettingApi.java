/*
 * Holds the state for a request to re-apply for a refund, plus the shape of the refund record
 * expected back. A caller chains setPid and fillToken on one instance, and each returns that same
 * object. c() returns the fixed route string "Refund/refund_resetting", which does not depend on
 * any field. Bean is a plain holder of string fields for one refund record, with a getter and a
 * setter for each field.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 *  Refund/refund_resetting   重新申请退款
 *
 * */

public final class RefundResettingApi implements c_2{

    /**
     * Stays null until fillToken runs. Its value comes from the string saved under
     * AppConstants.lifeTokenKey, never from a method argument.
     */
    private  String token;
    /**
     * Holds the id of the refund record to resubmit. It is set only through setPid and stays null
     * if that call is skipped.
     */
    private  String pid;


    /**
     * Stores the value as given, with no check for null or empty, and returns this so calls can be
     * chained.
     */
    public RefundResettingApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * Reads the stored token when called, so an instance filled earlier does not see a token saved
     * later; call it again to refresh.
     */
    public RefundResettingApi fillToken() {
        token=DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }


    /**
     * Returns the same literal every time; no instance state affects it.
     */
    @Override
    public String c() {

       return  "Refund/refund_resetting";
    }




    /**
     * An inner class, not static, so creating one in Java needs an enclosing RefundResettingApi
     * instance. Every field is a String, amounts and ids included, so any arithmetic on
     * refund_price needs parsing first.
     */
    public final class Bean {

        /**
         * Field names use underscores while the accessors use camel case. Anything that maps data
         * by field name sees the underscore form, so renaming a field changes that name even if
         * the accessor stays the same.
         */
        private String hide;
        private String created_by;
        private String created_time;
        private String pid;
        private String refund_type;
        private String recharge_number;
        private String order_number;
        private String refund_payment_method;
        private String refund_status;
        private String approval_id;
        private String recharge_type_id;
        private String name;
        private String recharge_type_old;
        private String refund_price;
        private String refund_reason;
        private String account;
        private String order_shop;
        private String member_info_id;
        private String order_details_id;


        /**
         * Like every setter in this class, it stores the argument unchanged and does not check for
         * null or empty values.
         */
        public  void  setOrderDetailsId(String s) {
            this.order_details_id=  s;

        }

        public  void setOrderNumber(String s) {
            this.order_number=s;
        }

        public  void setOrderShop(String s) {
            this.order_shop=s;

        }

        public  void  setPid(String s) {
            this.pid=s;

        }

        public  void setRechargeNumber(String s) {
            this.recharge_number=s;

        }

        public  void setRechargeTypeId(String s) {
            this.recharge_type_id=s;

        }

        public  void setRechargeTypeOld(String s) {
            this.recharge_type_old=s;

        }

        public  void setRefundPaymentMethod(String s) {
            this.refund_payment_method=s;
        }

        public  void setRefundPrice(String s) {
            this.refund_price =s;

        }

        public   void  setRefundReason(String s) {

            this.refund_reason=s;
        }

        public   void  setRefundStatus(String s) {

            this.refund_status=s;

        }
        public   void setRefundType(String s) {

            this.refund_type=s;

        }
        /**
         * Getters return the stored field as is, so a value that was never set comes back as null.
         */
        public String getAccount() {
            return account;
        }

        public String getApprovalId() {
            return approval_id;
        }

        public String getCreatedBy() {
            return created_by;
        }

        public String getCreatedTime() {
            return created_time;
        }

        public String getHide() {
            return hide;
        }

        public String getMemberInfoId() {
            return member_info_id;
        }

        public String getName() {
            return name;
        }

        public String getOrderDetailsId() {
            return order_details_id;
        }

        public String getOrderNumber() {
            return order_number;
        }

        public String getOrderShop() {
            return order_shop;
        }

        public String getPid() {
            return pid;
        }

        public String getRechargeNumber() {
            return recharge_number;
        }

        public String getRechargeTypeId() {
            return recharge_type_id;
        }

        public String getRechargeTypeOld() {
            return recharge_type_old;
        }

        public String getRefundPaymentMethod() {
            return refund_payment_method;
        }

        public String getRefundPrice() {
            return refund_price ;
        }

        public  String  getRefundReason(){
            return  refund_reason;

        }

        public  String getRefundStatus(){
            return  refund_status;

        }

        public  String getRefundType(){

            return  refund_type;

        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setApprovalId(String approvalId) {
            this.approval_id = approvalId;
        }

        public void setCreatedBy(String createdBy) {
            this.created_by = createdBy;
        }

        public void setCreatedTime(String createdTime) {
            this.created_time = createdTime;
        }

        public void setHide(String hide) {
            this.hide = hide;
        }

        public void setMemberInfoId(String memberInfoId) {
            this.member_info_id = memberInfoId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
