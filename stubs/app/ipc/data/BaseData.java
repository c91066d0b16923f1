package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.initialize.
 */
public class BaseData extends RequestData {

    public static final Creator<BaseData> CREATOR = creator(BaseData.class);
}
