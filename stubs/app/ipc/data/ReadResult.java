package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.updateKeys.
 */
public class ReadResult extends RequestData {

    public static final Creator<ReadResult> CREATOR = creator(ReadResult.class);
}
