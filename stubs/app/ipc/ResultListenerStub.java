package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Part of the UnionPay TSM stand-in: the Binder side of ResultListener.
 */
public abstract class ResultListenerStub extends Binder implements ResultListener {

    private static final String DESCRIPTOR = "app.ipc.ResultListener";

    public ResultListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The local listener for an in-process binder, else one that stands for the remote binder. */
    public static ResultListener asInterface(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof ResultListener) {
            return (ResultListener) iface;
        }
        return new ResultListener() {
            @Override
            public IBinder asBinder() {
                return obj;
            }
        };
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
