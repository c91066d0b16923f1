package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.readRecord.
 */
public class ListRecord extends RequestData {

    public static final Creator<ListRecord> CREATOR = creator(ListRecord.class);
}
