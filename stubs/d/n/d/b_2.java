package d.n.d;

import androidx.lifecycle.LifecycleOwner;

import d.n.d.n.k_2;

/**
 * Stand-in for EasyHttp's entry point (EasyHttp): j(owner) starts a POST request that is
 * cancelled when the owner is destroyed.
 */
public final class b_2 {

    private b_2() {}

    public static k_2 j(LifecycleOwner owner) {
        return new k_2(owner);
    }
}
