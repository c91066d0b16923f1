package d.n.d.i;

import d.n.d.a_2;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the default client of EasyHttp's server configuration: the configured client.
 */
public final class e_2 {

    private e_2() {}

    public static OkHttpClient a(m_2 server) {
        return a_2.f().c();
    }
}
