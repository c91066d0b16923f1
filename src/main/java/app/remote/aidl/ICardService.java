/*
 * Binder interface for a card service with three calls: fetch an array of CardData, query a
 * string, and update a status. The Proxy writes the interface token and arguments into a Parcel,
 * sends it with a transaction code, then reads back any exception and the result. The Stub's
 * onTransact reads the same fields in the same order and dispatches to the implementation. Both
 * sides must agree on the descriptor, transaction codes and argument order, or calls fail or read
 * the wrong values.
 */
package app.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICardService extends IInterface {
    public abstract CardData[] getCards(int i) throws RemoteException;

    public abstract String queryInfo(int i, String str, int i2) throws RemoteException;

    public abstract void updateStatus(int i, int i2) throws RemoteException;

    public static abstract class Stub extends Binder implements ICardService {
        private static final String DESCRIPTOR = "d.u.j.a.a";
        /**
         * The onTransact switch and the Proxy methods use the literals 1, 2 and 3 rather than
         * these constants, so renumbering only here changes nothing on the wire.
         */
        public static final int TRANSACTION_getCards = 3;
        public static final int TRANSACTION_queryInfo = 1;
        public static final int TRANSACTION_updateStatus = 2;

        /**
         * A null binder gives null. A binder in the same process that already implements this
         * interface is returned as is, so its calls skip marshalling. Any other binder is wrapped
         * in a Proxy.
         */
        public static ICardService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof ICardService)) {
                return (ICardService) iInterface;
            }
            return new Proxy(obj);
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it for callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    // Rejects a parcel whose interface token differs from DESCRIPTOR before any
                    // argument is read.
                    parcel.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order the Proxy writes them: int, String, int.
                    String queryInfo = queryInfo(parcel.readInt(), parcel.readString(), parcel.readInt());
                    // The no-exception marker must come before the result, because the Proxy calls
                    // readException before it reads the string.
                    parcel2.writeNoException();
                    parcel2.writeString(queryInfo);
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    updateStatus(parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The Proxy reads this array back with createTypedArray on CardData.CREATOR,
                    // so element count and order carry over.
                    CardData[] cards = getCards(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeTypedArray(cards, 1);
                    return true;
                case 1598968902:
                    // interface descriptor query
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static class Proxy implements ICardService {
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
            public String queryInfo(int i, String str, int i2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeString(str);
                    obtain.writeInt(i2);
                    // Flags 0 make this a blocking two-way call, so the caller waits for the reply
                    // parcel.
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side recorded in the reply, so a service
                    // failure surfaces here.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void updateStatus(int i, int i2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    this.mRemote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public CardData[] getCards(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    this.mRemote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // Rebuilds the array through CardData.CREATOR; a null array written by the
                    // service comes back as null.
                    return obtain2.createTypedArray(CardData.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
