/*
 * Receives bind and unbind events for the device service. It records the connection flag and the
 * service interface on the session, then posts message 0 or 1 to the session's handler.
 */
package app.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionCallback implements ServiceConnection {
    public final DeviceSession owner;

    public ServiceConnectionCallback(DeviceSession deviceSession) {
        this.owner = deviceSession;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        // The flag and service are set before posting, so the handler's work for message 0 runs
        // with both already in place.
        DeviceSession.setConnected(this.owner, true);
        DeviceSession.setService(this.owner, DeviceServiceStub.asInterface(service));
        DeviceSession.getHandler(this.owner).sendEmptyMessage(0);
    }

    @Override
    public final synchronized void onServiceDisconnected(ComponentName name) {
        DeviceSession.setConnected(this.owner, false);
        DeviceSession.setService(this.owner, null);
        DeviceSession.getHandler(this.owner).sendEmptyMessage(1);
    }
}
