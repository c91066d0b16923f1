package app.ipc;

import android.os.IInterface;

/**
 * Part of the UnionPay TSM stand-in: the Binder callback that DeviceService reports results to (no
 * service answers here, so it declares no callback of its own).
 */
public interface ResultListener extends IInterface {
}
