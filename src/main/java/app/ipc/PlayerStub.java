/*
 * Receives Binder calls for Player and maps codes 1 to 5 onto start, stop, setVolume, setPosition
 * and release. asInterface returns the local Player or a PlayerProxy around another binder.
 * Replies hold only the exception header because every method is void.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PlayerStub extends Binder implements Player {
    private static final String DESCRIPTOR = "d.u.c0.n.q";

    public PlayerStub() {
        // Lets queryLocalInterface return this object to callers in the same process.
        this.attachInterface(this, "d.u.c0.n.q");
    }

    public static Player asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof Player) {
            return (Player) iface;
        }
        return new PlayerProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int p1, Parcel p2, Parcel p3, int p4) throws RemoteException {
        // Answers IBinder.INTERFACE_TRANSACTION with the descriptor.
        if (p1 == 1598968902) {
            p3.writeString(DESCRIPTOR);
            return true;
        }
        switch (p1) {
            case 1: {
                p2.enforceInterface(DESCRIPTOR);
                this.start();
                p3.writeNoException();
                return true;
            }
            case 2: {
                p2.enforceInterface(DESCRIPTOR);
                this.stop();
                p3.writeNoException();
                return true;
            }
            case 3: {
                p2.enforceInterface(DESCRIPTOR);
                this.setVolume(p2.readInt());
                p3.writeNoException();
                return true;
            }
            case 4: {
                p2.enforceInterface(DESCRIPTOR);
                // The two floats are read left to right, because Java evaluates arguments in
                // order, so the caller must write them in setPosition's parameter order.
                this.setPosition(p2.readFloat(), p2.readFloat());
                p3.writeNoException();
                return true;
            }
            case 5: {
                p2.enforceInterface(DESCRIPTOR);
                this.release();
                p3.writeNoException();
                return true;
            }
            default:
                // Other codes go to Binder.onTransact, which returns false for codes it does not
                // know.
                return super.onTransact(p1, p2, p3, p4);
        }
    }
}
