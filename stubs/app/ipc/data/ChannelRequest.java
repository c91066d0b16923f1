package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.transferData.
 */
public class ChannelRequest extends RequestData {

    public static final Creator<ChannelRequest> CREATOR = creator(ChannelRequest.class);
}
