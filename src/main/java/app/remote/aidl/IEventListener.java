/*
 * Plain callback contract for status changes and received data, with no Binder marshalling of its
 * own.
 */
package app.remote.aidl;

import android.os.Bundle;

public interface IEventListener {
    void onStatusChanged(int i, int i2, String str, String str2);

    void onDataReceived(int i, int i2, Bundle bundle);
}
