/*
 * Forwards a start-activity request to the launcher stored in the session's launcher table under
 * the session's key, then drops that entry, so each stored launcher serves one request.
 */
package app.ipc;

import android.os.Bundle;

public final class ActivityLauncher2 extends ActivityLauncherStub {
    public final DeviceSession owner;
    private int requestCode = 1000;

    public ActivityLauncher2(DeviceSession deviceSession) {
        this.owner = deviceSession;
    }

    @Override
    public final void startActivity(String intentAction,
            String extraData,
            int extraType,
            Bundle bundle) {
        DeviceSession.dispatchStartActivity(
                (ActivityLauncher) DeviceSession.getLaunchers(this.owner, this.requestCode).get(
                        DeviceSession.getLauncherKey(this.owner)), intentAction, extraData, extraType, bundle);
        // Removal comes after dispatch, so the launcher is still present when it is fetched. A
        // later call with the same key finds no entry.
        DeviceSession.getLaunchers(this.owner, this.requestCode).remove(DeviceSession.getLauncherKey(this.owner));
    }
}
