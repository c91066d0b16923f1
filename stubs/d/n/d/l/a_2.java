package d.n.d.l;

import okhttp3.Call;

/**
 * Stand-in for EasyHttp's callback (HttpCallback): hands start, failure and end to the listener
 * given (the screen that sent the request); the subclass handles success in F.
 */
public abstract class a_2<T> implements e_2<T> {

    private final e_2 listener;

    public a_2(e_2 listener) {
        this.listener = listener;
    }

    @Override
    public void S0(Call call) {
        listener.S0(call);
    }

    @Override
    public void B0(Exception e) {
        listener.B0(e);
    }

    @Override
    public void d0(Call call) {
        listener.d0(call);
    }
}
