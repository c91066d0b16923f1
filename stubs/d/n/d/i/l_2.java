package d.n.d.i;

import d.n.d.m.b_2;

/**
 * Stand-in for the default cache mode of EasyHttp's server configuration.
 */
public final class l_2 {

    private l_2() {}

    public static b_2 a(m_2 server) {
        return b_2.DEFAULT;
    }
}
