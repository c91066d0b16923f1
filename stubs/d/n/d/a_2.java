package d.n.d;

import okhttp3.OkHttpClient;

/**
 * Stand-in for EasyHttp's configuration (EasyConfig): f() the one instance, c() its OkHttp client.
 */
public final class a_2 {

    private static a_2 instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized a_2 f() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public OkHttpClient c() {
        return client;
    }
}
