package d.n.d.l;

import okhttp3.Call;

/**
 * Stand-in for EasyHttp's request listener (OnHttpListener), called on the main thread:
 * S0 start, F success with the parsed response, B0 failure, d0 end.
 */
public interface e_2<T> {

    default void S0(Call call) {}

    void F(T result);

    void B0(Exception e);

    default void d0(Call call) {}
}
