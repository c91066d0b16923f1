/*
 * Binder callback interface through which a remote party delivers results, either as two strings
 * or as a Bundle. The Proxy marshals each call into a parcel under DESCRIPTOR, using code 1 for
 * the Bundle and 2 for the string pair. The Stub's onTransact unpacks the parcel in the same order
 * and calls the local implementation. A null Bundle travels as a zero marker, so the receiver gets
 * null back.
 */
package app.remote.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultListener extends IInterface {
    public abstract void onPairResult(String str, String str2) throws RemoteException;

    public abstract void onBundleResult(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IResultListener {
        private static final String DESCRIPTOR = "d.u.j.a.b";
        public static final int TRANSACTION_onBundleResult = 1;
        public static final int TRANSACTION_onPairResult = 2;

        /**
         * Null yields null. An implementation in the same process, registered by the Stub
         * constructor, is returned directly; any other binder is wrapped in a Proxy.
         */
        public static IResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof IResultListener)) {
                return (IResultListener) iInterface;
            }
            return new Proxy(obj);
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(DESCRIPTOR);
                // A leading int says whether a Bundle follows. Zero means null; any other value
                // means the Bundle is read from the rest of the parcel, matching the 1 or 0 the
                // Proxy writes.
                onBundleResult(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface(DESCRIPTOR);
                // The two strings are read in the order the Proxy wrote them: str, then str2.
                onPairResult(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // interface descriptor query
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IResultListener {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onBundleResult(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The presence marker must come before the Bundle bytes, because onTransact
                    // reads it first to decide whether to unparcel anything.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // A two-way call: transact blocks until the receiver replies, then
                    // readException rethrows any failure it reported.
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onPairResult(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    this.mRemote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Recycled in finally, so the pooled parcels are released even when a
                    // RemoteException is thrown.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
