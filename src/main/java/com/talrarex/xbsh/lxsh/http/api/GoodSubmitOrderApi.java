/*
 * Gathers the fields of an order submission through setters that each return this for chaining.
 * These include a json string, an address and position values, consignee details, store and shop
 * ids, and a stored token. Four setters (setConPid, setConType, setOwnAddress and setYunPid)
 * ignore an empty string, so the field keeps its previous value or stays null. The overriding c
 * method returns a constant string. The nested Bean receives a price list whose deduction fields
 * are typed as Object.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.io.Serializable;

public final class GoodSubmitOrderApi implements c_2 {

    /**
     * Carries the json text exactly as given; nothing in this class parses or validates it.
     */
    private String json;
    private String con_pid;
    private String address;
    /**
     * Position values are kept as strings exactly as passed, with no numeric check.
     */
    private String accuracy;
    private String consignee;
    private String latitude;
    private String own_visit;
    private String remarks;
    private String consignee_mobile;
    private String own_address;
    private String con_type;
    private String store_type;
    private String token;
    private String shop_id;
    private String sanhuan;
    private String yun_pid;

    public GoodSubmitOrderApi setAccuracy(String accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public GoodSubmitOrderApi setAddress(String address) {
        this.address = address;
        return this;
    }

    @Override
    public String c() {
        return "Orderapi/goods_submit_order";
    }

    /**
     * An empty string leaves con_pid untouched, so setConPid("") cannot clear an earlier value. A
     * null argument throws NullPointerException from isEmpty.
     */
    public GoodSubmitOrderApi setConPid(String con_pid) {
        if (!con_pid.isEmpty()) {
            this.con_pid = con_pid;
        }
        return this;
    }

    /**
     * Same rule as setConPid: "" is skipped and null throws NullPointerException.
     */
    public GoodSubmitOrderApi setConType(String con_type) {
        if (!con_type.isEmpty()) {
            this.con_type = con_type;
        }
        return this;
    }

    public GoodSubmitOrderApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }


    public GoodSubmitOrderApi setConsigneeMobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
        return this;
    }

    public GoodSubmitOrderApi setJson(String json) {
        this.json = json;
        return this;
    }

    public GoodSubmitOrderApi setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * Skips an empty address, so a cleared input keeps any address set earlier; null throws
     * NullPointerException.
     */
    public GoodSubmitOrderApi setOwnAddress(String own_address) {
        if (!own_address.isEmpty()) {
            this.own_address = own_address;
        }
        return this;
    }

    /**
     * Unlike the four guarded setters, this one stores an empty string or null as given.
     */
    public GoodSubmitOrderApi setOwnVisit(String own_visit) {
        this.own_visit = own_visit;
        return this;
    }

    public GoodSubmitOrderApi setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public GoodSubmitOrderApi setSanhuan(String sanhuan) {
        this.sanhuan = sanhuan;
        return this;
    }

    public GoodSubmitOrderApi setShopId(String shop_id) {
        this.shop_id = shop_id;
        return this;
    }

    public GoodSubmitOrderApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    /**
     * Fetches the string saved under AppConstants.lifeTokenKey at call time. If this is never
     * called, token stays null.
     */
    public GoodSubmitOrderApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Same empty-string rule as setConPid, so yun_pid stays null until a non-empty value arrives.
     */
    public GoodSubmitOrderApi setYunPid(String yun_pid) {
        if (!yun_pid.isEmpty()) {
            this.yun_pid = yun_pid;
        }
        return this;
    }

    public static final class Bean implements Serializable {

        private PriceListBean price_list;

        /**
         * Fields typed as String can be read directly. The four Object fields hold whatever value
         * was assigned, so check the runtime type before casting or parsing.
         */
        public static class PriceListBean implements Serializable {
            private Object coupon_deduction;
            private Object activity_card_deduction;
            private Object manjian_deduction;
            private String price;
            private String pei_money;
            private Object freight_deduction;
            private String money;
            private String full_minus_deduction;
            private String order_number;
            private String pid;

            public Object getCoupon_deduction() {
                return coupon_deduction;
            }

            public void setCoupon_deduction(Object coupon_deduction) {
                this.coupon_deduction = coupon_deduction;
            }

            public Object getActivity_card_deduction() {
                return activity_card_deduction;
            }

            public void setActivity_card_deduction(Object activity_card_deduction) {
                this.activity_card_deduction = activity_card_deduction;
            }

            public Object getManjian_deduction() {
                return manjian_deduction;
            }

            public void setManjian_deduction(Object manjian_deduction) {
                this.manjian_deduction = manjian_deduction;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPei_money() {
                return pei_money;
            }

            public void setPei_money(String pei_money) {
                this.pei_money = pei_money;
            }

            public Object getFreight_deduction() {
                return freight_deduction;
            }

            public void setFreight_deduction(Object freight_deduction) {
                this.freight_deduction = freight_deduction;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getFull_minus_deduction() {
                return full_minus_deduction;
            }

            public void setFull_minus_deduction(String full_minus_deduction) {
                this.full_minus_deduction = full_minus_deduction;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }

        /**
         * Returns null when no price list was set.
         */
        public PriceListBean getPrice_list() {
            return price_list;
        }

        public void setPrice_list(PriceListBean price_list) {
            this.price_list = price_list;
        }
    }

}
