/*
 * Declares the Binder interface of the device service. Each method takes at most one request
 * payload, often with a ResultListener, and returns an int status. DeviceServiceStub.onTransact
 * unpacks each incoming call from a Parcel and invokes these methods, writing the int back into
 * the reply.
 */
package app.ipc;

import android.os.IInterface;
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

public interface DeviceService extends IInterface {
    int authenticate(SessionInfo arg0, ResultListener arg1) throws RemoteException;
    
    int calibrate(Record arg0, ResultListener arg1) throws RemoteException;

    int cancelOperation(Hint arg0, ResultListener arg1) throws RemoteException;

    int closeChannel(AuthRequest arg0, ResultListener arg1) throws RemoteException;
    
    int configureReader(Blob arg0, ResultListener arg1) throws RemoteException;
    
    /**
     * Takes two binder callbacks, a Player and an ActivityLauncher. The stub reads them as strong
     * binders after the payload and the int.
     */
    int executeCommand(CommandRequest arg0, int arg1, Player arg2, ActivityLauncher arg3)
            throws RemoteException;

    int finishTransaction(Detail arg0, ResultListener arg1) throws RemoteException;

    int getState() throws RemoteException;

    int getVersion(FileData arg0) throws RemoteException;

    int initialize(BaseData arg0, ResultListener arg1) throws RemoteException;

    /**
     * arg1 is an out-parameter. The stub allocates it with the length the caller sent and writes
     * it back after the result, so entries stored here reach the caller.
     */
    int listItems(int arg0, String[] arg1) throws RemoteException;
    
    /**
     * Same out-array contract as listItems, keyed by a string instead of an int.
     */
    int lookupName(String arg0, String[] arg1) throws RemoteException;
    
    int openChannel(Request arg0, ResultListener arg1) throws RemoteException;
    
    int queryStatus(Header arg0, ResultListener arg1) throws RemoteException;
    
    int readRecord(ListRecord arg0, ResultListener arg1) throws RemoteException;
    
    int resetDevice(CommandRequest arg0) throws RemoteException;
    
    int selectSlot(int arg0) throws RemoteException;
    
    int sendCommand(Frame arg0, ResultListener arg1) throws RemoteException;
    
    int setMode(Signal arg0) throws RemoteException;
    
    int startTransaction(Message2 arg0, ResultListener arg1) throws RemoteException;
    
    /**
     * The only method with a second callback: a ProgressListener, read after the ResultListener.
     */
    int transferData(ChannelRequest arg0, ResultListener arg1, ProgressListener arg2)
            throws RemoteException;
    
    int updateKeys(ReadResult arg0, ResultListener arg1) throws RemoteException;

    int verifyPin(SessionInfo arg0, ResultListener arg1) throws RemoteException;

    int writeBuffer(BufferData arg0, int arg1) throws RemoteException;
}
