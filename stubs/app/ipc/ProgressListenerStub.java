package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Part of the UnionPay TSM stand-in: the Binder side of ProgressListener.
 */
public abstract class ProgressListenerStub extends Binder implements ProgressListener {

    private static final String DESCRIPTOR = "app.ipc.ProgressListener";

    public ProgressListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The local listener for an in-process binder, else one that stands for the remote binder. */
    public static ProgressListener asInterface(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof ProgressListener) {
            return (ProgressListener) iface;
        }
        return new ProgressListener() {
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
