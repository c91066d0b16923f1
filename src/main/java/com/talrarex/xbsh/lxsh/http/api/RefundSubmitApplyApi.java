/*
 * Collects the fields for submitting a refund application through chained setters, each returning
 * this. fillToken adds a token read from local storage. c() returns the fixed route
 * "Refund/Refund_submit". Bean carries a single pid string.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 *   Refund/Refund_submit     提交退款申请
 **/

public final class RefundSubmitApplyApi implements c_2 {
    /**
     * Each field stays null until its setter or fillToken is called, and no setter validates its
     * argument.
     */
    private String store_type;
    private  String token;
    private  String refund_reason;
    private String recharge_type_id;
    private  String order_number;


    public RefundSubmitApplyApi setOrderNumber(String order_number) {
        this.order_number = order_number;
        return this;
    }



    public RefundSubmitApplyApi setRechargeTypeId(String recharge_type_id) {
        this.recharge_type_id = recharge_type_id;
        return this;
    }



    @Override
    public String c() {
        return  "Refund/Refund_submit";
    }


    public RefundSubmitApplyApi setRefundReason(String refund_reason) {
        this.refund_reason = refund_reason;
        return this;
    }





    public RefundSubmitApplyApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    /**
     * Takes the token stored under AppConstants.lifeTokenKey at the moment of the call.
     */
    public  RefundSubmitApplyApi fillToken() {
        this.token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;

    }



    public static final class Bean{
        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
