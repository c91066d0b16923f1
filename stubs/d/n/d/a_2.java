package d.n.d;

import d.n.d.i.IRequestHandler;
import d.n.d.i.m_2;

import okhttp3.OkHttpClient;

/**
 * Stand-in for EasyHttp's configuration (EasyConfig): init(server, client) once at the start,
 * setHandler(handler) for the replies, f() the one instance, getServer() the server configuration,
 * c() its OkHttp client.
 */
public final class a_2 {

    private static a_2 instance;

    private m_2 server;

    private OkHttpClient client = new OkHttpClient();

    private IRequestHandler handler;

    public static synchronized a_2 f() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Sets the server every request goes to and the client that sends it. */
    public static void init(m_2 server, OkHttpClient client) {
        f().server = server;
        f().client = client;
    }

    /** Sets the handler that checks every reply (none: every parsed reply counts as a success). */
    public static void setHandler(IRequestHandler handler) {
        f().handler = handler;
    }

    public Object handle(Object result) throws Exception {
        return handler == null ? result : handler.requestSucceed(result);
    }

    public m_2 getServer() {
        return server;
    }

    public OkHttpClient c() {
        return client;
    }
}
