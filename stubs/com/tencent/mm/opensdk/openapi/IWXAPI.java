package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat Open SDK's API (see WXAPIFactory).
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq request);
}
