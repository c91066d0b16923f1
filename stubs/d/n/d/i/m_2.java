package d.n.d.i;

import d.n.d.m.b_2;

import okhttp3.OkHttpClient;

/**
 * Stand-in for EasyHttp's server configuration (IRequestServer): e() host, a() path prefix,
 * b() cache mode, c() OkHttp client, d() body type (from FormRequest).
 */
public interface m_2 extends FormRequest {

    String e();

    String a();

    b_2 b();

    OkHttpClient c();
}
