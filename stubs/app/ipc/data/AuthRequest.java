package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.closeChannel.
 */
public class AuthRequest extends RequestData {

    public static final Creator<AuthRequest> CREATOR = creator(AuthRequest.class);
}
