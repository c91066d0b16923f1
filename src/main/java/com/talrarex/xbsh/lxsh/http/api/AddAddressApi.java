/*
 * Collects the values for one new address: coordinates, address texts, contact name and phone,
 * region names, a status, a type and a token. Every setter stores its argument unchanged, with no
 * checks, and returns this, so a caller can build the object in one chained expression. c()
 * returns a fixed string that depends on no field. The token has no setter; fillToken reads it
 * from stored data, so it stays null until fillToken runs. The nested Bean has no members.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class AddAddressApi implements c_2 {

    /** 纬度 */
    private String latitude;
    /** 经度 */
    private String accuracy;
    /** 地址 */
    private String address;
    /** 详细地址 */
    private String map_title;
    /** 收货人 */
    private String consignee;
    /** 市  */
    private String city;
    /** 区 */
    private String area;
    /** 省  */
    private String province;
    /** 手机号 */
    private String consignee_mobile;
    /** 标签 */
    private String status;
    /** 标签类型 */
    private String type;
    /** token   String 用户登录标识 */
    private String token;
    /**
     * Set only through setMapSnippet; like every other field here it has no getter in this class.
     */
    private String map_snippet;

    public AddAddressApi setAccuracy(String accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public AddAddressApi setAddress(String address) {
        this.address = address;
        return this;
    }

    @Override
    public String c() {
        return "user/user_address_add";
    }

    public AddAddressApi setArea(String area) {
        this.area = area;
        return this;
    }

    public AddAddressApi setCity(String city) {
        this.city = city;
        return this;
    }

    public AddAddressApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    public AddAddressApi setConsigneeMobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
        return this;
    }

    public AddAddressApi setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public AddAddressApi setMapSnippet(String map_snippet) {
        this.map_snippet = map_snippet;
        return this;
    }

    public AddAddressApi setMapTitle(String map_title) {
        this.map_title = map_title;
        return this;
    }

    public AddAddressApi setProvince(String province) {
        this.province = province;
        return this;
    }

    public AddAddressApi setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Reads the stored value at the moment of the call; a token stored afterwards is not picked up
     * unless fillToken is called again.
     */
    public AddAddressApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public AddAddressApi setType(String type) {
        this.type = type;
        return this;
    }

    public static final class Bean {


    }
}
