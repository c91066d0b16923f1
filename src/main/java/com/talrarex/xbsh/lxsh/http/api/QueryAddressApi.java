/*
 * Models the request sent to the path user/user_address and the record type that describes one
 * address in the reply. The only request parameter is a token, which loadToken copies from local
 * storage, and c() returns the fixed path. Bean is a Serializable value holder with one getter and
 * one setter for each field, and it has no other logic.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 我的地址
 */
public final class QueryAddressApi implements c_2 {
    /**
     * Stays null until loadToken runs, and no other member writes it.
     */
    private String token;

    /**
     * Reads the value stored under AppConstants.lifeTokenKey at the moment of the call, so a token
     * saved later is only seen if this runs again. It returns this so the call can be chained
     * straight after construction.
     */
    public QueryAddressApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "user/user_address";
    }

    /**
     * Static nested, so it can be created without an enclosing request. Implementing Serializable
     * works with Java serialization because every field here is a String, an int or a boolean.
     */
    public final static class Bean implements Serializable {

        private String accuracy;

        private String address;

        private String area;

        private String city;

        private String consignee;

        private String consignee_mobile;

        /**
         * A primitive int, so an unset distance reads as 0 and never as null.
         */
        private int km;

        /**
         * Kept as text, so it must be parsed before any numeric use.
         */
        private String latitude;

        private String map_snippet;

        private String map_title;

        private String member_info_id;

        private String pid;

        private String province;

        private String status;

        private String type;

        /**
         * The only field given an explicit starting value. It is false on every new Bean and
         * changes only through setaTure, independently of the other fields.
         */
        private boolean aTure=false;

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setConsignee_mobile(String consignee_mobile) {
            this.consignee_mobile = consignee_mobile;
        }

        public void setKm(int km) {
            this.km = km;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setMap_snippet(String map_snippet) {
            this.map_snippet = map_snippet;
        }

        public void setMap_title(String map_title) {
            this.map_title = map_title;
        }

        public void setMember_info_id(String member_info_id) {
            this.member_info_id = member_info_id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public int getKm() {
            return km;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getMap_snippet() {
            return map_snippet;
        }

        public String getMap_title() {
            return map_title;
        }

        public String getMember_info_id() {
            return member_info_id;
        }

        public String getPid() {
            return pid;
        }

        public String getProvince() {
            return province;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isaTure() {
            return aTure;
        }

        public void setaTure(boolean aTure) {
            this.aTure = aTure;
        }
    }

}
