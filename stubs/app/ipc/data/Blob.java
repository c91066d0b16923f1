package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.configureReader.
 */
public class Blob extends RequestData {

    public static final Creator<Blob> CREATOR = creator(Blob.class);
}
