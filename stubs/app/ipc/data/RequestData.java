package app.ipc.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Part of the UnionPay TSM stand-in (the SDK is not rebuilt): the base of the request parcels that
 * DeviceService takes; each carries its parameters in a Bundle.
 */
public abstract class RequestData implements Parcelable {

    private Bundle params = new Bundle();

    public Bundle getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }

    /** The CREATOR of a request type: a new instance whose parameters are read from the parcel. */
    static <T extends RequestData> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                try {
                    T request = type.newInstance();
                    ((RequestData) request).params = in.readBundle(RequestData.class.getClassLoader());
                    return request;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
