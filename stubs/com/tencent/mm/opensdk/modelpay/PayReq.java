package com.tencent.mm.opensdk.modelpay;

/**
 * Stand-in for the WeChat Open SDK's payment request (the served SDK's classes fail bytecode
 * verification on a desktop JVM, so Robolectric can't load them).
 */
public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
