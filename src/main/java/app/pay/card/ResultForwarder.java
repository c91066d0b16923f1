/*
 * Receives payment results over Binder and forwards each one to a Handler as a Message. The
 * Message's what equals the forwarder's type, and its obj is a Bundle holding success, the result
 * or error code, and the reserved extra. Posting through the Handler moves the result from the
 * Binder thread onto the handler's own thread. Only types 2003 and 2004 are forwarded; type 2003
 * also adds the package name, and any other type drops the result.
 */
package app.pay.card;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import app.pay.card.remote.IPayCallback;

public final class ResultForwarder extends IPayCallback.Stub {
    private int type;
    private String packageName;
    private Handler handler;

    public ResultForwarder(int type, String packageName, Handler handler) {
        this.type = type;
        this.packageName = packageName;
        this.handler = handler;
    }

    @Override
    public final void onError(String errCode) throws RemoteException {
        if (this.type != 2003) {
            if (this.type == 2004) {
                Bundle info = new Bundle();
                info.putBoolean("success", false);
                info.putString("errCode", errCode);
                handler.sendMessage(Message.obtain(handler, 2004, info));
            }
            return;
        }
        Bundle info = new Bundle();
        info.putString("pkgName", packageName);
        info.putBoolean("success", false);
        info.putString("errCode", errCode);
        handler.sendMessage(Message.obtain(handler, 2003, info));
    }
    
    @Override
    public final void onSuccess(String result, String extra) throws RemoteException {
        // Same routing as onError, but success is true and the result and extra are stored under
        // result and reserved instead of errCode.
        if (this.type != 2003) {
            if (this.type == 2004) {
                
                Bundle info = new Bundle();
                info.putBoolean("success", true);
                info.putString("result", result);
                info.putString("reserved", extra);
                handler.sendMessage(Message.obtain(handler, 2004, info));
            }
            return;
        }
        Bundle info = new Bundle();
        info.putString("pkgName", packageName);
        info.putBoolean("success", true);
        info.putString("result", result);
        info.putString("reserved", extra);
        handler.sendMessage(Message.obtain(handler, 2003, info));
    }
}
