/*
 * Each operation answers NOT_CONNECTED (-1) without touching the service until connected is true
 * and a service is set, and only the static setters change these two fields. executeCommand first
 * stores a new launcher under a nanoTime key in the map for request code 1000, and only then makes
 * the gated call, so the launcher is stored even when the call answers NOT_CONNECTED.
 */
package app.ipc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import app.ipc.data.SessionInfo;

/**
 * Part of the UnionPay TSM stand-in (the SDK and the wallet's device service are not rebuilt): a
 * client session with the DeviceService. connect binds to the service an intent names (this host
 * has none, so it stays unbound); ServiceConnectionCallback and ServiceHandler keep its state and
 * tell the connection listeners. Each operation goes to the bound service, or answers
 * NOT_CONNECTED. executeCommand registers the caller's context as the launcher that the service
 * reaches through ActivityLauncher2.
 */
public class DeviceSession {

    public static final int NOT_CONNECTED = -1;
    private static final int LAUNCH_REQUEST = 1000;
    private static final List<ResultListener2> connectionListeners = new ArrayList<>();

    private final Context context;
    private final Handler handler;
    private final Map<Integer, Map<String, ActivityLauncher>> launchers = new HashMap<>();
    private String launcherKey;
    private boolean connected;
    private DeviceService service;

    public DeviceSession(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), new ServiceHandler(this));
    }

    public boolean connect(Intent serviceIntent) {
        return context.bindService(serviceIntent, new ServiceConnectionCallback(this), Context.BIND_AUTO_CREATE);
    }

    public static synchronized void addConnectionListener(ResultListener2 listener) {
        connectionListeners.add(listener);
    }

    static synchronized void handleConnected() {
        for (ResultListener2 listener : connectionListeners) {
            listener.onSuccess();
        }
    }

    static synchronized void handleDisconnected() {
        for (ResultListener2 listener : connectionListeners) {
            listener.onFailure();
        }
    }

    static void setConnected(DeviceSession session, boolean connected) {
        session.connected = connected;
    }

    static void setService(DeviceSession session, DeviceService service) {
        session.service = service;
    }

    static Handler getHandler(DeviceSession session) {
        return session.handler;
    }

    static Map<String, ActivityLauncher> getLaunchers(DeviceSession session, int requestCode) {
        Map<String, ActivityLauncher> map = session.launchers.get(requestCode);
        if (map == null) {
            map = new HashMap<>();
            session.launchers.put(requestCode, map);
        }
        return map;
    }

    static String getLauncherKey(DeviceSession session) {
        return session.launcherKey;
    }

    /**
     * A null launcher is skipped without a call, and a RemoteException comes back unchecked as
     * IllegalStateException, so callers need no throws clause.
     */
    static void dispatchStartActivity(ActivityLauncher launcher, String action, String packageName,
            int requestCode, Bundle extras) {
        try {
            if (launcher != null) {
                launcher.startActivity(action, packageName, requestCode, extras);
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public Context getContext() {
        return context;
    }

    private interface Call {
        int on(DeviceService service) throws RemoteException;
    }

    private int call(Call call) throws RemoteException {
        DeviceService bound = service;
        return connected && bound != null ? call.on(bound) : NOT_CONNECTED;
    }

    public int requestKey(final int type, final String[] out) throws RemoteException {
        return call(s -> s.listItems(type, out));
    }

    public int exchangeKey(final String key, final String[] out) throws RemoteException {
        return call(s -> s.lookupName(key, out));
    }

    public int initialize(BaseData data, ResultListener listener) throws RemoteException {
        return call(s -> s.initialize(data, listener));
    }

    public int closeChannel(AuthRequest data, ResultListener listener) throws RemoteException {
        return call(s -> s.closeChannel(data, listener));
    }

    public int openChannel(Request data, ResultListener listener) throws RemoteException {
        return call(s -> s.openChannel(data, listener));
    }

    public int resetDevice(CommandRequest data) throws RemoteException {
        return call(s -> s.resetDevice(data));
    }

    public int selectSlot(int slot) throws RemoteException {
        return call(s -> s.selectSlot(slot));
    }

    public int getState() throws RemoteException {
        return call(s -> s.getState());
    }

    public int queryState() throws RemoteException {
        return getState();
    }

    public int configureReader(Blob data, ResultListener listener) throws RemoteException {
        return call(s -> s.configureReader(data, listener));
    }

    public int cancelOperation(Hint data, ResultListener listener) throws RemoteException {
        return call(s -> s.cancelOperation(data, listener));
    }

    public int startTransaction(Message2 data, ResultListener listener) throws RemoteException {
        return call(s -> s.startTransaction(data, listener));
    }

    public int authenticate(SessionInfo data, ResultListener listener) throws RemoteException {
        return call(s -> s.authenticate(data, listener));
    }

    public int finishTransaction(Detail data, ResultListener listener) throws RemoteException {
        return call(s -> s.finishTransaction(data, listener));
    }

    public int queryStatus(Header data, ResultListener listener) throws RemoteException {
        return call(s -> s.queryStatus(data, listener));
    }

    public int sendCommand(Frame data, ResultListener listener) throws RemoteException {
        return call(s -> s.sendCommand(data, listener));
    }

    public int verifyPin(SessionInfo data, ResultListener listener) throws RemoteException {
        return call(s -> s.verifyPin(data, listener));
    }

    public int readRecord(ListRecord data, ResultListener listener) throws RemoteException {
        return call(s -> s.readRecord(data, listener));
    }

    public int transferData(ChannelRequest data, ResultListener listener, ProgressListener progress)
            throws RemoteException {
        return call(s -> s.transferData(data, listener, progress));
    }

    public int updateKeys(ReadResult data, ResultListener listener) throws RemoteException {
        return call(s -> s.updateKeys(data, listener));
    }

    public int calibrate(Record data, ResultListener listener) throws RemoteException {
        return call(s -> s.calibrate(data, listener));
    }

    /** The service may start an activity for the caller; it reaches it through ActivityLauncher2. */
    public int executeCommand(CommandRequest data, int slot, Player player, final Context caller)
            throws RemoteException {
        launcherKey = String.valueOf(System.nanoTime());
        getLaunchers(this, LAUNCH_REQUEST).put(launcherKey, new ActivityLauncherStub() {
            @Override
            public void startActivity(String action, String packageName, int requestCode, Bundle extras) {
                Intent intent = new Intent(action).setPackage(packageName);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                if (caller instanceof Activity) {
                    ((Activity) caller).startActivityForResult(intent, requestCode);
                } else {
                    caller.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        return call(s -> s.executeCommand(data, slot, player, new ActivityLauncher2(this)));
    }
}
