/*
 * Receives Binder calls for DeviceService and turns each transaction code from 1 to 24 into a call
 * on the abstract methods a subclass implements. For each code, onTransact checks the interface
 * token, reads the arguments in a fixed order and calls the method. It then writes the
 * no-exception header followed by the int result into the reply, so the calling side must write
 * and read in exactly the same order. asInterface gives callers the local object when one is
 * registered in this process, otherwise a RemoteServiceProxy around the binder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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

public abstract class DeviceServiceStub extends Binder implements DeviceService {
    /**
     * onTransact checks this interface token on every call and returns it for the interface query.
     * The constructor registers the same literal, so both must change together.
     */
    private static final String DESCRIPTOR = "d.u.c0.n.n";
    /**
     * Codes 11 to 24 have names here, while 1 to 10 appear as literals in onTransact. Each value
     * must match the code the calling side sends for that method.
     */
    static final int TRANSACTION_calibrate = 24;
    static final int TRANSACTION_cancelOperation = 13;
    static final int TRANSACTION_configureReader = 12;
    static final int TRANSACTION_getVersion = 18;
    static final int TRANSACTION_readRecord = 21;
    static final int TRANSACTION_sendCommand = 19;
    static final int TRANSACTION_setMode = 11;
    static final int TRANSACTION_startTransaction = 14;
    static final int TRANSACTION_transferData = 22;
    static final int TRANSACTION_updateKeys = 23;
    static final int TRANSACTION_verifyPin = 20;
    static final int TRANSACTION_authenticate = 15;

    public DeviceServiceStub() {
        // Registering this object under the descriptor lets queryLocalInterface on this binder
        // return it directly, so in-process callers skip parceling.
        this.attachInterface(this, "d.u.c0.n.n");
    }

    /**
     * Returns null for a null binder. Otherwise it returns the local DeviceService if
     * queryLocalInterface finds one under DESCRIPTOR, else a new RemoteServiceProxy wrapping obj.
     */
    public static DeviceService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof DeviceService) {
            return (DeviceService) iface;
        }
        return new RemoteServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int p1, Parcel p2, Parcel p3, int flags) throws RemoteException {
        // Scratch holders for the out-array of codes 2 and 3.
        String[] tmpP2;
        String[] p4s;
        // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. Answering it with the
        // descriptor lets a client identify the interface without any enforceInterface check.
        if (p1 == 1598968902) {
            p3.writeString(DESCRIPTOR);
            return true;
        }
        switch (p1) {
            case 1: {
                // enforceInterface reads the token the caller wrote and throws SecurityException
                // if it differs from DESCRIPTOR. It must therefore come before any argument read.
                p2.enforceInterface(DESCRIPTOR);
                BaseData p4 = null;
                // Each parcelable argument is preceded by a presence flag. 0 means null and no
                // object follows; any other value means the object follows.
                if (p2.readInt() != 0) {
                    p4 = BaseData.CREATOR.createFromParcel(p2);
                }
                // The listener binder is read inline as the second argument. Java evaluates
                // arguments left to right, so the payload is still read first, as in code 7's
                // explicit form.
                int result = this.initialize(p4, ResultListenerStub.asInterface(p2.readStrongBinder()));
                // The reply layout is the exception header and then the int result, and the caller
                // reads them in that order.
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 2: {
                p2.enforceInterface(DESCRIPTOR);
                // No array contents travel in, only the requested length. For example, 3 gives a
                // fresh String[3] of nulls and -1 gives null.
                int type = p2.readInt();
                int n2 = p2.readInt();
                p4s = n2 >= 0 ? new String[n2] : null;
                tmpP2 = p4s;
                int result = this.listItems(type, tmpP2);
                p3.writeNoException();
                p3.writeInt(result);
                // The array is written after the result and carries whatever listItems stored, so
                // the caller reads the int before the array.
                p3.writeStringArray(tmpP2);
                return true;
            }
            case 3: {
                p2.enforceInterface(DESCRIPTOR);
                String p4 = p2.readString();
                int n2 = p2.readInt();
                // Same out-array handling as code 2, here after a string key.
                p4s = n2 >= 0 ? new String[n2] : null;
                tmpP2 = p4s;
                int result = this.lookupName(p4, tmpP2);
                p3.writeNoException();
                p3.writeInt(result);
                p3.writeStringArray(tmpP2);
                return true;
            }
            case 4: {
                p2.enforceInterface(DESCRIPTOR);
                AuthRequest p4 = null;
                if (p2.readInt() != 0) {
                    p4 = AuthRequest.CREATOR.createFromParcel(p2);
                }
                int result = this.closeChannel(p4, ResultListenerStub.asInterface(p2.readStrongBinder()));
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 5: {
                p2.enforceInterface(DESCRIPTOR);
                CommandRequest p4 = null;
                if (p2.readInt() != 0) {
                    p4 = CommandRequest.CREATOR.createFromParcel(p2);
                }
                // Argument order for code 5 is: optional CommandRequest, an int, then the Player
                // binder and the ActivityLauncher binder.
                int n2 = p2.readInt();
                // PlayerStub.asInterface returns null for a null binder, so executeCommand can
                // receive a null Player.
                Player player = PlayerStub.asInterface(p2.readStrongBinder());
                ActivityLauncher activityLauncher = ActivityLauncherStub.asInterface(p2.readStrongBinder());
                int result = this.executeCommand(p4, n2, player, activityLauncher);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 6: {
                p2.enforceInterface(DESCRIPTOR);
                CommandRequest p4 = null;
                // Code 6 takes the same CommandRequest payload as code 5 but no int and no
                // callbacks.
                if (p2.readInt() != 0) {
                    p4 = CommandRequest.CREATOR.createFromParcel(p2);
                }
                int result = this.resetDevice(p4);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 7: {
                p2.enforceInterface(DESCRIPTOR);
                Request request = null;
                if (p2.readInt() != 0) {
                    request = Request.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.openChannel(request, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 8: {
                p2.enforceInterface(DESCRIPTOR);
                int result = this.selectSlot(p2.readInt());
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 9: {
                p2.enforceInterface(DESCRIPTOR);
                int result = this.getState();
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 10: {
                p2.enforceInterface(DESCRIPTOR);
                BufferData p4 = null;
                if (p2.readInt() != 0) {
                    p4 = BufferData.CREATOR.createFromParcel(p2);
                }
                // The int follows the optional BufferData, matching writeBuffer's parameter order.
                int n2 = p2.readInt();
                int result = this.writeBuffer(p4, n2);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_setMode: {
                p2.enforceInterface(DESCRIPTOR);
                Signal p4 = null;
                if (p2.readInt() != 0) {
                    p4 = Signal.CREATOR.createFromParcel(p2);
                }
                int result = this.setMode(p4);
                // setMode takes no listener, so nothing follows the payload and the reply carries
                // only the result.
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_configureReader: {
                p2.enforceInterface(DESCRIPTOR);
                Blob blob = null;
                if (p2.readInt() != 0) {
                    blob = Blob.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.configureReader(blob, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_cancelOperation: {
                p2.enforceInterface(DESCRIPTOR);
                Hint hint = null;
                if (p2.readInt() != 0) {
                    hint = Hint.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.cancelOperation(hint, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_startTransaction: {
                p2.enforceInterface(DESCRIPTOR);
                Message2 message2 = null;
                if (p2.readInt() != 0) {
                    message2 = Message2.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.startTransaction(message2, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_authenticate: {
                p2.enforceInterface(DESCRIPTOR);
                SessionInfo sessionInfo = null;
                if (p2.readInt() != 0) {
                    sessionInfo = SessionInfo.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.authenticate(sessionInfo, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            // Codes 16 and 17 are written as literals between the named cases. Case order does not
            // affect switch dispatch.
            case 16: {
                p2.enforceInterface(DESCRIPTOR);
                Detail detail = null;
                if (p2.readInt() != 0) {
                    detail = Detail.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.finishTransaction(detail, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case 17: {
                p2.enforceInterface(DESCRIPTOR);
                Header header = null;
                if (p2.readInt() != 0) {
                    header = Header.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.queryStatus(header, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_getVersion: {
                p2.enforceInterface(DESCRIPTOR);
                FileData info = null;
                if (p2.readInt() != 0) {
                    info = FileData.CREATOR.createFromParcel(p2);
                }
                // getVersion takes no listener; only the optional FileData is read.
                int result = this.getVersion(info);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_sendCommand: {
                p2.enforceInterface(DESCRIPTOR);
                Frame frame = null;
                if (p2.readInt() != 0) {
                    frame = Frame.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.sendCommand(frame, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            // Uses the same SessionInfo payload type as code 15 but calls verifyPin, so only the
            // code decides which method runs.
            case TRANSACTION_verifyPin: {
                p2.enforceInterface(DESCRIPTOR);
                SessionInfo sessionInfo = null;
                if (p2.readInt() != 0) {
                    sessionInfo = SessionInfo.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.verifyPin(sessionInfo, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_readRecord: {
                p2.enforceInterface(DESCRIPTOR);
                ListRecord listRecord = null;
                if (p2.readInt() != 0) {
                    listRecord = ListRecord.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                int result = this.readRecord(listRecord, listener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_transferData: {
                p2.enforceInterface(DESCRIPTOR);
                ChannelRequest channelRequest = null;
                if (p2.readInt() != 0) {
                    channelRequest = ChannelRequest.CREATOR.createFromParcel(p2);
                }
                ResultListener listener = ResultListenerStub.asInterface(p2.readStrongBinder());
                // Two binders follow the payload in fixed order: the ResultListener first, then
                // the ProgressListener.
                ProgressListener progressListener = ProgressListenerStub.asInterface(p2.readStrongBinder());
                int result = this.transferData(channelRequest, listener, progressListener);
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_updateKeys: {
                p2.enforceInterface(DESCRIPTOR);
                ReadResult p4 = null;
                if (p2.readInt() != 0) {
                    p4 = ReadResult.CREATOR.createFromParcel(p2);
                }
                int result = this.updateKeys(p4, ResultListenerStub.asInterface(p2.readStrongBinder()));
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            case TRANSACTION_calibrate: {
                p2.enforceInterface(DESCRIPTOR);
                Record p4 = null;
                if (p2.readInt() != 0) {
                    p4 = Record.CREATOR.createFromParcel(p2);
                }
                int result = this.calibrate(p4, ResultListenerStub.asInterface(p2.readStrongBinder()));
                p3.writeNoException();
                p3.writeInt(result);
                return true;
            }
            // Binder.onTransact handles the remaining system codes and returns false for codes it
            // does not know.
            default:
                return super.onTransact(p1, p2, p3, flags);
        }
    }
}
