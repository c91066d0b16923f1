package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.sendCommand.
 */
public class Frame extends RequestData {

    public static final Creator<Frame> CREATOR = creator(Frame.class);
}
