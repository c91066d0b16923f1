/*
 * Most calls write the token, then a 1 or 0 presence flag and the request parcel, then each
 * remaining argument: an Integer as an int, anything else as its binder, and null as a null
 * binder. selectSlot (8) and getState (9) take no request parcel, so they skip the flag.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.ipc.data.AuthRequest;
import app.ipc.data.BaseData;
import app.ipc.data.Blob;
import app.ipc.data.BufferData;
import app.ipc.data.ChannelRequest;
import app.ipc.data.CommandRequest;
import app.ipc.data.Detail;
import app.ipc.data.FileData;
import app.ipc.data.Frame;
import app.ipc.data.Header;
import app.ipc.data.Hint;
import app.ipc.data.ListRecord;
import app.ipc.data.Message2;
import app.ipc.data.ReadResult;
import app.ipc.data.Record;
import app.ipc.data.Request;
import app.ipc.data.SessionInfo;
import app.ipc.data.Signal;

/**
 * Part of the UnionPay TSM stand-in: calls a remote DeviceService, writing each call as
 * DeviceServiceStub.onTransact reads it (token, a presence flag before each parcel, ints, binders)
 * and reading back the int result.
 */
public class RemoteServiceProxy implements DeviceService {

    private static final String DESCRIPTOR = "d.u.c0.n.n";

    private final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int initialize(BaseData a, ResultListener l) throws RemoteException {
        return call(1, a, l);
    }

    @Override
    public int listItems(int type, String[] out) throws RemoteException {
        return callFilling(2, null, type, out);
    }

    @Override
    public int lookupName(String name, String[] out) throws RemoteException {
        return callFilling(3, name, 0, out);
    }

    @Override
    public int closeChannel(AuthRequest a, ResultListener l) throws RemoteException {
        return call(4, a, l);
    }

    @Override
    public int executeCommand(CommandRequest a, int slot, Player player, ActivityLauncher launcher)
            throws RemoteException {
        return call(5, a, slot, player, launcher);
    }

    @Override
    public int resetDevice(CommandRequest a) throws RemoteException {
        return call(6, a);
    }

    @Override
    public int openChannel(Request a, ResultListener l) throws RemoteException {
        return call(7, a, l);
    }

    @Override
    public int selectSlot(int slot) throws RemoteException {
        return call(8, null, slot);
    }

    @Override
    public int getState() throws RemoteException {
        return call(9, null);
    }

    @Override
    public int writeBuffer(BufferData a, int size) throws RemoteException {
        return call(10, a, size);
    }

    @Override
    public int setMode(Signal a) throws RemoteException {
        return call(11, a);
    }

    @Override
    public int configureReader(Blob a, ResultListener l) throws RemoteException {
        return call(12, a, l);
    }

    @Override
    public int cancelOperation(Hint a, ResultListener l) throws RemoteException {
        return call(13, a, l);
    }

    @Override
    public int startTransaction(Message2 a, ResultListener l) throws RemoteException {
        return call(14, a, l);
    }

    @Override
    public int authenticate(SessionInfo a, ResultListener l) throws RemoteException {
        return call(15, a, l);
    }

    @Override
    public int finishTransaction(Detail a, ResultListener l) throws RemoteException {
        return call(16, a, l);
    }

    @Override
    public int queryStatus(Header a, ResultListener l) throws RemoteException {
        return call(17, a, l);
    }

    @Override
    public int getVersion(FileData a) throws RemoteException {
        return call(18, a);
    }

    @Override
    public int sendCommand(Frame a, ResultListener l) throws RemoteException {
        return call(19, a, l);
    }

    @Override
    public int verifyPin(SessionInfo a, ResultListener l) throws RemoteException {
        return call(20, a, l);
    }

    @Override
    public int readRecord(ListRecord a, ResultListener l) throws RemoteException {
        return call(21, a, l);
    }

    @Override
    public int transferData(ChannelRequest a, ResultListener l, ProgressListener p) throws RemoteException {
        return call(22, a, l, p);
    }

    @Override
    public int updateKeys(ReadResult a, ResultListener l) throws RemoteException {
        return call(23, a, l);
    }

    @Override
    public int calibrate(Record a, ResultListener l) throws RemoteException {
        return call(24, a, l);
    }

    /** A call whose request parcel (when the method takes one) is followed by ints and binders. */
    private int call(int code, Parcelable request, Object... rest) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (code != 8 && code != 9) {
                data.writeInt(request != null ? 1 : 0);
                if (request != null) {
                    request.writeToParcel(data, 0);
                }
            }
            for (Object arg : rest) {
                if (arg instanceof Integer) {
                    data.writeInt((Integer) arg);
                } else {
                    data.writeStrongBinder(arg == null ? null : ((IInterface) arg).asBinder());
                }
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** listItems and lookupName: only the array's length is sent; the service fills it. */
    private int callFilling(int code, String name, int type, String[] out) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (code == 2) {
                data.writeInt(type);
            } else {
                data.writeString(name);
            }
            // The reply's result int is read first; the strings that follow are copied into the
            // caller's array, and a null array (sent as -1) reads none.
            data.writeInt(out == null ? -1 : out.length);
            remote.transact(code, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            if (out != null) {
                reply.readStringArray(out);
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
