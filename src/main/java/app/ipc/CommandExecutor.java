/*
 * Runs one service operation, chosen by an integer code, against a DeviceSession. Each execute()
 * first does a key exchange with the service through the session and passes the values through
 * IUPJniInterface. A nonzero status from either key step ends the call early. The constructors
 * only store the session, the code, the payload and either the listeners or the slot, Player and
 * Context. execute() then casts the payload to the type that the code's branch expects and returns
 * that call's status.
 */
package app.ipc;

import android.content.Context;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.utils.IUPJniInterface;

import app.ipc.data.AuthRequest;
import app.ipc.data.BaseData;
import app.ipc.data.Blob;
import app.ipc.data.ChannelRequest;
import app.ipc.data.CommandRequest;
import app.ipc.data.Detail;
import app.ipc.data.Frame;
import app.ipc.data.Header;
import app.ipc.data.Hint;
import app.ipc.data.ListRecord;
import app.ipc.data.Message2;
import app.ipc.data.ReadResult;
import app.ipc.data.Record;
import app.ipc.data.Request;
import app.ipc.data.RequestData;
import app.ipc.data.SessionInfo;

public class CommandExecutor {
    private RequestData data;
    /**
     * Every constructor overwrites this, and -1 matches no branch in execute().
     */
    private int opType = -1;
    private DeviceSession owner;
    private ResultListener callback;
    private ProgressListener extra;
    private int slot;
    private Player player;
    private Context context;
    /**
     * Stays 1000 when a constructor takes no timeout argument. The slot/Player/Context constructor
     * never touches it.
     */
    private int timeout = 1000;
    
    public CommandExecutor(DeviceSession deviceSession,
            int type,
            RequestData data,
            ResultListener callback) {
        this(deviceSession, type, data, callback, 1000);
    }

    public CommandExecutor(DeviceSession deviceSession,
            int type,
            RequestData data,
            ResultListener callback,
            int timeout) {
        this.owner = deviceSession;
        this.opType = type;
        this.data = data;
        this.callback = callback;
        this.timeout = timeout;
    }
    
    public CommandExecutor(DeviceSession deviceSession,
            int type,
            RequestData data,
            ResultListener callback,
            ProgressListener extra) {
        this(deviceSession, type, data, callback, extra, 1000);
    }

    public CommandExecutor(DeviceSession deviceSession,
            int type,
            RequestData data,
            ResultListener callback,
            ProgressListener extra,
            int timeout) {
        this.owner = deviceSession;
        this.opType = type;
        this.data = data;
        this.callback = callback;
        this.extra = extra;
        this.timeout = timeout;
    }
    
    /**
     * Sets slot, player and context, which only the 4 and 1000 branches read. callback and extra
     * stay null, and timeout keeps its initial 1000.
     */
    public CommandExecutor(DeviceSession deviceSession,
            int type,
            CommandRequest data,
            int slot,
            Player player,
            Context context) {
        this.owner = deviceSession;
        this.opType = type;
        this.slot = slot;
        this.data = data;
        this.player = player;
        this.context = context;
    }
    
    /**
     * For codes that read no payload, such as 5 and 13. data stays null, so a branch that does
     * cast data would pass null on.
     */
    public CommandExecutor(DeviceSession deviceSession,
            int type,
            ResultListener callback) {
        this(deviceSession, type, null, callback);
    }
    
    /**
     * Returns the first nonzero status from the two key steps, otherwise the selected operation's
     * status. For an unknown code, for example -1, no branch runs and the result is the 0 left by
     * exchangeKey.
     */
    public int execute() throws RemoteException {
        int ret = -1;
        // One-element array used as an out-parameter. uName[0] is read after both requestKey and
        // exchangeKey.
        String[] uName = new String[1];
        
        // Exchange a session key with the service before dispatching the operation.
        ret = this.owner.requestKey(1000, uName);
        if (ret != 0) {
            return ret;
        }
        
        // The value from uName[0] is combined through rER with mSK() and sent back through
        // exchangeKey. Its reply is then read from the same slot.
        String uPName = IUPJniInterface.rER(uName[0], IUPJniInterface.mSK());
        ret = this.owner.exchangeKey(uPName, uName);
        if (ret != 0) {
            return ret;
        }

        // The reply goes through dMG and sSK before the switch, on every execute() call.
        uPName = IUPJniInterface.dMG(uName[0]);
        IUPJniInterface.sSK(uPName);

        Context ctx = this.owner.getContext();
        // Without a Context the uSKT step is skipped, but the operation still runs.
        if(ctx != null) {
        	IUPJniInterface.uSKT(ctx.getPackageName(), uPName);
        }
        
        // Each code casts data to one payload type. A payload of another type throws
        // ClassCastException before the session is called, while a null payload is passed on as
        // null.
        switch (this.opType) {
            case 0:
                BaseData dInit = (BaseData)this.data;
                ret = this.owner.initialize(dInit, this.callback);
                break;
            case 1:
                AuthRequest dAuth = (AuthRequest)this.data;
                ret = this.owner.closeChannel(dAuth, this.callback);
                break;
            case 2:
                Request dOpen = (Request)this.data;
                ret = this.owner.openChannel(dOpen, this.callback);
                break;
            case 3:
                CommandRequest dReset = (CommandRequest)this.data;
                ret = this.owner.resetDevice(dReset);
                break;
            // Reads slot, which only the slot/Player/Context constructor sets; the other
            // constructors leave it 0.
            case 4:
                ret = this.owner.selectSlot(this.slot);
                break;
            case 5:
                ret = this.owner.getState();
                break;
            case 6:
                Blob dBlob = (Blob)this.data;
                ret = this.owner.configureReader(dBlob, this.callback);
                break;
            case 7:
                Hint dHint = (Hint)this.data;
                ret = this.owner.cancelOperation(dHint, this.callback);
                break;
            case 8:
                Message2 dMessage2 = (Message2)this.data;
                ret = this.owner.startTransaction(dMessage2, this.callback);
                break;
            case 9:
                SessionInfo dSession = (SessionInfo)this.data;
                ret = this.owner.authenticate(dSession, this.callback);
                break;
            case 10:
                Detail dDetail = (Detail)this.data;
                ret = this.owner.finishTransaction(dDetail, this.callback);
                break;
            case 11:
            	Header dHeader = (Header)this.data;
            	ret = this.owner.queryStatus(dHeader, this.callback);
            	break;
            case 12:
        		Frame dFrame = (Frame)this.data;
        		ret = this.owner.sendCommand(dFrame, this.callback);
        		break;
            case 13:
            	ret = this.owner.queryState();
            	break;
            case 14:
            	SessionInfo dPin = (SessionInfo)this.data;
            	ret = this.owner.verifyPin(dPin, this.callback);
            	break;
            case 15:
            	ListRecord dRecords = (ListRecord)this.data;
            	ret = this.owner.readRecord(dRecords, this.callback);
            	break;
            // The only branch that forwards the second listener, extra.
            case 16:
                ChannelRequest dChannel = (ChannelRequest)this.data;
                ret = this.owner.transferData(dChannel, this.callback, this.extra);
                break;
            case 17:
                ReadResult dReadResult = (ReadResult)this.data;
                ret = this.owner.updateKeys(dReadResult, this.callback);
                break;
            case 18:
                Record dRecord = (Record)this.data;
                ret = this.owner.calibrate(dRecord, this.callback);
                break;
            // Needs the slot/Player/Context constructor, because it reads all three of those
            // fields.
            case 1000:
                CommandRequest dCommand = (CommandRequest)this.data;
                ret = this.owner.executeCommand(dCommand, this.slot, this.player, this.context);
                break;
        }
        
        return ret;
    }
}
