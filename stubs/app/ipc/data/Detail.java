package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.finishTransaction.
 */
public class Detail extends RequestData {

    public static final Creator<Detail> CREATOR = creator(Detail.class);
}
