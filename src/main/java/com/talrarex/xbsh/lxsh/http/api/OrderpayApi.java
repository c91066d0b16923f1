/*
 * Gathers an order number, a store type, a payment-type code and the stored token into a chainable
 * object whose c() returns "orderpay/orderpay". setPayType maps numeric codes to short strings
 * before storing them. Bean holds the result: a flat set of string fields plus an optional nested
 * DataBean carrying one tn string.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import com.google.gson.annotations.SerializedName;
import d.n.d.i.c_2;

/**
 * 支付
 */
public final class OrderpayApi implements c_2 {

     private String order_number;
     private String store_type;
     /**
      * Holds the mapped string, never the code given to setPayType; stays null until setPayType
      * receives a recognised code.
      */
     private String pay_type;
     private String token;

    public OrderpayApi setOrder_number(String order_number) {
         this.order_number = order_number;
         return this;
     }

    /**
     * 1 微信
     * 2 支付宝
     * 3 银联
     */
    public OrderpayApi setPayType(String payType) {
         // Calls equals on the argument, so a null payType throws NullPointerException. A code
         // outside "1" to "3", such as "4" or " 1", matches no branch and leaves pay_type as it
         // was; for example, setPayType("3") stores "ysf".
         if (payType.equals("1")) {
             pay_type = "wx";
         }  else if (payType.equals("2")) {
             pay_type = "ali";
         } else if (payType.equals("3")){
             pay_type = "ysf";
         }
         return this;
     }
     @Override
     public String c() {
         return "orderpay/orderpay";
     }

     public OrderpayApi setStore_type(String store_type) {
         this.store_type = store_type;
         return this;
     }

    public OrderpayApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    public static final class Bean {

        /**
         * The only public field in Bean, so it can be read or written directly as well as through
         * getType and setType.
         */
        public String type;
        private String noncestr;
        private String partnerid;
        private String sign;
        private String appid;
        /**
         * "package" is a Java keyword and cannot name a field, so Gson's SerializedName binds the
         * JSON key "package" to packageX, both when reading and when writing.
         */
        @SerializedName("package")
        private String packageX;
        private String prepayid;
        private String timestamp;
        /**
         * Null unless set, so getData().getTn() needs a null check on getData() first.
         */
        private DataBean data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getSign() {
            return sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Static nested holder of a single tn string.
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
