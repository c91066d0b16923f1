package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.authenticate, verifyPin.
 */
public class SessionInfo extends RequestData {

    public static final Creator<SessionInfo> CREATOR = creator(SessionInfo.class);
}
