/*
 * Code 1 reads one string for onError and code 2 reads two strings for onSuccess; other codes go
 * to Binder's own handling.
 */
package app.pay.card.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Part of the UnionPay stand-in: the Binder callback of a card payment (transaction 1 onError,
 * 2 onSuccess); app.pay.card.ResultForwarder implements it.
 */
public interface IPayCallback extends IInterface {

    void onError(String errCode) throws RemoteException;

    void onSuccess(String result, String extra) throws RemoteException;

    abstract class Stub extends Binder implements IPayCallback {

        private static final String DESCRIPTOR = "app.pay.card.remote.IPayCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1 && code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                onError(data.readString());
            } else {
                onSuccess(data.readString(), data.readString());
            }
            reply.writeNoException();
            return true;
        }
    }
}
