package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stand-in for the UnionPay payment plug-in's launcher (a payment service, not rebuilt). startPay
 * hands the calling activity its result as the plug-in does, through onActivityResult (request
 * code 10) with "pay_result" = "cancel", unless a test's own call to setPaid(true) made it
 * "success". The UnionPay TSM client that the first commit holds (app.ipc, app.remote.aidl,
 * app.pay.card) belongs to the same stand-in; its missing parts are in stubs/app.
 */
public class UPPayAssistEx {

    private static volatile boolean paid;

    public static void setPaid(boolean paid) {
        UPPayAssistEx.paid = paid;
    }

    /**
     * spId, sysProvider, tn and mode are all ignored, and no order is paid. UnionPay's plug-in
     * pays the order number tn in the given mode.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        final Activity activity = (Activity) context;
        final Intent data = new Intent().putExtra("pay_result", paid ? "success" : "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, 10, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }
}
