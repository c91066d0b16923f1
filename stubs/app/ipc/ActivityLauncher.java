package app.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Part of the UnionPay TSM stand-in: the Binder callback through which DeviceService asks the
 * client to start an activity (an action in a package, a request code and extras).
 */
public interface ActivityLauncher extends IInterface {

    void startActivity(String action, String packageName, int requestCode, Bundle extras) throws RemoteException;
}
