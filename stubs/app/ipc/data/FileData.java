package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.getVersion.
 */
public class FileData extends RequestData {

    public static final Creator<FileData> CREATOR = creator(FileData.class);
}
