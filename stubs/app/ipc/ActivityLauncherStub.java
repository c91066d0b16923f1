/*
 * Transaction 1 reads action, package, request code and extras in the order the asInterface proxy
 * writes them; other codes go to Binder's own handling.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Part of the UnionPay TSM stand-in: the Binder side of ActivityLauncher (transaction 1), and the
 * proxy that calls a remote one.
 */
public abstract class ActivityLauncherStub extends Binder implements ActivityLauncher {

    private static final String DESCRIPTOR = "app.ipc.ActivityLauncher";

    public ActivityLauncherStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ActivityLauncher asInterface(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof ActivityLauncher) {
            return (ActivityLauncher) iface;
        }
        return new ActivityLauncher() {
            @Override
            public IBinder asBinder() {
                return obj;
            }

            @Override
            public void startActivity(String action, String packageName, int requestCode, Bundle extras)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeString(packageName);
                    data.writeInt(requestCode);
                    data.writeBundle(extras);
                    obj.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        startActivity(data.readString(), data.readString(), data.readInt(), data.readBundle(getClass().getClassLoader()));
        reply.writeNoException();
        return true;
    }
}
