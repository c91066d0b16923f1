package d.n.d.i;

/**
 * Stand-in for EasyHttp's result handler (IRequestHandler): sees every parsed reply before the
 * listener does; what it throws reaches the listener's onFail (B0) instead of onSucceed (F).
 */
public interface IRequestHandler {

    /**
     * In EasyHttp the handler gets the raw response and parses it itself. Here it gets the reply
     * already parsed by Gson.
     */
    Object requestSucceed(Object result) throws Exception;
}
