package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.writeBuffer.
 */
public class BufferData extends RequestData {

    public static final Creator<BufferData> CREATOR = creator(BufferData.class);
}
