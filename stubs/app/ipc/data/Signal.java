package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.setMode.
 */
public class Signal extends RequestData {

    public static final Creator<Signal> CREATOR = creator(Signal.class);
}
