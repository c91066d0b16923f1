package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat Open SDK's factory (a payment service, not rebuilt; the served SDK's
 * classes fail bytecode verification on a desktop JVM). The WeChat app is not on this host, so a
 * request is not sent (sendReq answers false) and no payment ever succeeds.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String appId) {
                registered = appId;
                return true;
            }

            @Override
            public boolean sendReq(PayReq request) {
                Log.w("WXAPI", "WeChat is not installed: " + registered + " request not sent");
                return false;
            }
        };
    }
}
