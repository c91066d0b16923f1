package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.startTransaction.
 */
public class Message2 extends RequestData {

    public static final Creator<Message2> CREATOR = creator(Message2.class);
}
