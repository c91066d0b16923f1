/*
 * Collects the fields of one address edit through chained setters, each returning this, and
 * returns the fixed path "user/user_address_edit" from c(). Every field is a string kept exactly
 * as passed, and no setter checks for null or empty values. The token is the only field the caller
 * does not pass in: setToken reads it itself. The nested Bean has no members.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 修改地址接口
 */
public final class UpdateAddressApi
        implements c_2 {

    /**
     * Field names are snake_case while the setters are camelCase, so setConsigneeMobile,
     * setMapTitle and setMapSnippet fill consignee_mobile, map_title and map_snippet.
     */
    private String consignee;
    private String consignee_mobile;
    private String status;
    private String province;
    private String city;
    private String area;
    private String address;
    private String accuracy;
    private String latitude;
    private String type;
    private String map_title;
    private String map_snippet;
    private String pid;
    private String token;

    public UpdateAddressApi setAccuracy(String accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public UpdateAddressApi setAddress(String address) {
        this.address = address;
        return this;
    }

    @Override
    public String c() {
        return "user/user_address_edit";
    }

    public UpdateAddressApi setArea(String area) {
        this.area = area;
        return this;
    }

    public UpdateAddressApi setCity(String city) {
        this.city = city;
        return this;
    }

    public UpdateAddressApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    public UpdateAddressApi setConsigneeMobile(String consigneeMobile) {
        this.consignee_mobile = consigneeMobile;
        return this;
    }

    public UpdateAddressApi setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public UpdateAddressApi setMapSnippet(String mapSnippet) {
        this.map_snippet = mapSnippet;
        return this;
    }

    public UpdateAddressApi setMapTitle(String mapTitle) {
        this.map_title = mapTitle;
        return this;
    }

    public UpdateAddressApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public UpdateAddressApi setProvince(String province) {
        this.province = province;
        return this;
    }

    public UpdateAddressApi setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Copies the string DataUtils returns for AppConstants.lifeTokenKey at the moment of the call;
     * if the stored token changes later, this must be called again to pick up the new value.
     */
    public UpdateAddressApi setToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public UpdateAddressApi setType(String type) {
        this.type = type;
        return this;
    }

    public final static class Bean {
    }
}
