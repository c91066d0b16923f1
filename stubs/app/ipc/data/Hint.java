package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.cancelOperation.
 */
public class Hint extends RequestData {

    public static final Creator<Hint> CREATOR = creator(Hint.class);
}
