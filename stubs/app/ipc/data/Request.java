package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.openChannel.
 */
public class Request extends RequestData {

    public static final Creator<Request> CREATOR = creator(Request.class);
}
