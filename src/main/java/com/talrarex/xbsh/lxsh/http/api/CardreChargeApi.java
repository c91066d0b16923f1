/*
 * Describes a card recharge request and its reply. Callers chain the setters and initToken on one
 * instance. setPay_type turns a numeric code into one of three short codes before storing it. c()
 * gives the fixed path. Bean carries the reply: a type string, the payment parameters appid
 * through timestamp, and a data object typed as OrderpayApi.Bean.DataBean.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;
import com.google.gson.annotations.SerializedName;

public final class CardreChargeApi implements c_2 {

    private String card_id;
    private String pay_type;
    private String recharge_pid;

    public CardreChargeApi setCard_id(String card_id) {
        this.card_id = card_id;
        return this;
    }

    /**
     * Maps "1" to "wx", "2" to "ali" and "3" to "ysf". Any other input, such as "4", leaves the
     * earlier pay_type untouched, and it stays null if it was never set. The argument must not be
     * null, since equals is called on it.
     */
    public CardreChargeApi setPay_type(String pay_type) {
        if (pay_type.equals("1")) {
            this.pay_type = "wx";
        } else if (pay_type.equals("2")) {
            this.pay_type = "ali";
        } else if (pay_type.equals("3")) {
            this.pay_type = "ysf";
        } else {
            return this;
        }

        return this;
    }

    @Override
    public String c() {
        return "Cardpay/cardrecharge";
    }


    private String token;

    public CardreChargeApi setRecharge_pid(String recharge_pid) {
        this.recharge_pid = recharge_pid;
        return this;
    }

    /**
     * Reads the token through DataUtils at call time. The field stays null until this runs.
     */
    public CardreChargeApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public final static class Bean {
        public String type;


        private String appid;
        private String noncestr;
        private String prepayid;
        /**
         * Gson maps the JSON key "package", a Java keyword, onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String sign;
        private String timestamp;
        /**
         * Typed as OrderpayApi's DataBean, not the nested DataBean below, so a parsed data object
         * lands in that other class.
         */
        private OrderpayApi.Bean.DataBean data;

        public String getAppid() {
            return appid;
        }

        public OrderpayApi.Bean.DataBean getData() {
            return data;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setData(OrderpayApi.Bean.DataBean data) {
            this.data = data;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Holds a single tn value. The data field above does not use this class.
         */
        public static class DataBean {

            private String tn;

            public String getTn() {
                return tn;
            }

            public void setTn(String tn) {
                this.tn = tn;
            }
        }
    }


}
