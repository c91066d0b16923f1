/*
 * Builds the request for the path "Integralgoods/integral_order_sumbit" from a delivery address,
 * consignee, consignee phone, product id and a token. Each setter stores its argument as given and
 * returns the same instance, so calls chain in any order. Any field left unset stays null, and the
 * class declares no getters for these fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class IntegralOrderSumbitApi implements c_2 {

    private String token;

    //订单地址
    private String address;

    //收货人
    private String consignee;

    //收货人联系电话
    private String consignee_mobile;

    //兑换商品id
    private String pid;

    public IntegralOrderSumbitApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public IntegralOrderSumbitApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    public IntegralOrderSumbitApi setConsigneeMobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
        return this;
    }

    public IntegralOrderSumbitApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    @Override
    public String c() {
        return "Integralgoods/integral_order_sumbit";
    }

    /**
     * Copies whatever DataUtils holds under lifeTokenKey at the moment of the call, so call it
     * after login has stored the token; a later change to the stored value does not reach this
     * instance.
     */
    public IntegralOrderSumbitApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Declares no fields, so it holds no values.
     */
    public static final class Bean {

    }
}
