/*
 * Runs the session's connect or disconnect handling when message 0 or 1 arrives, as posted by
 * ServiceConnectionCallback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Message;

public final class ServiceHandler implements Handler.Callback {
    public final DeviceSession owner;

    public ServiceHandler(DeviceSession deviceSession) {
        this.owner = deviceSession;
    }

    @Override
    public final synchronized boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // ON_CONNECTED
                DeviceSession.handleConnected();
                return true;
            case 1: // ON_DISCONNECTED
                DeviceSession.handleDisconnected();
                return true;
            // Returning false lets the Handler fall back to its own handleMessage for any other
            // code.
            default:
                return false;
        }
    }
}
