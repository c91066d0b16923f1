/*
 * Each call writes the token, then one int for setVolume or two floats for setPosition, and only
 * checks the reply for an exception.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Part of the UnionPay TSM stand-in: calls a remote Player through the transactions that PlayerStub
 * answers (1 start, 2 stop, 3 setVolume, 4 setPosition, 5 release).
 */
public class PlayerProxy implements Player {

    private static final String DESCRIPTOR = "d.u.c0.n.q";

    private final IBinder remote;

    public PlayerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void start() throws RemoteException {
        call(1, null, 0, 0);
    }

    @Override
    public void stop() throws RemoteException {
        call(2, null, 0, 0);
    }

    @Override
    public void setVolume(int volume) throws RemoteException {
        call(3, volume, 0, 0);
    }

    @Override
    public void setPosition(float x, float y) throws RemoteException {
        call(4, null, x, y);
    }

    @Override
    public void release() throws RemoteException {
        call(5, null, 0, 0);
    }

    private void call(int code, Integer volume, float x, float y) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (volume != null) {
                data.writeInt(volume);
            }
            if (code == 4) {
                data.writeFloat(x);
                data.writeFloat(y);
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
