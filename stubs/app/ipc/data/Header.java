package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.queryStatus.
 */
public class Header extends RequestData {

    public static final Creator<Header> CREATOR = creator(Header.class);
}
