package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.calibrate.
 */
public class Record extends RequestData {

    public static final Creator<Record> CREATOR = creator(Record.class);
}
