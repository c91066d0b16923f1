package app.ipc.data;

/**
 * Part of the UnionPay TSM stand-in: the request parcel of DeviceService.executeCommand, resetDevice.
 */
public class CommandRequest extends RequestData {

    public static final Creator<CommandRequest> CREATOR = creator(CommandRequest.class);
}
