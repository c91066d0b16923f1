package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import b.b.a1;
import b.b.k0;
import b.b.l0;

import java.io.File;

/**
 * Static entry points that forward every call to d.e.a.c_2. The class cannot be instantiated.
 */
public final class GlideApp {
    private GlideApp() { }

    /**
     * For tests only; this is marked with a1 and VisibleForTests.
     */
    @SuppressLint("VisibleForTests")
    @a1
    public static void setUpForTests() {
        d.e.a.c_2.d();
    }

    @k0
    public static d.e.a.c_2 get(@k0 Context context) {
        return d.e.a.c_2.e(context);
    }

    @l0
    public static File getCacheDir(@k0 Context context) {
        return d.e.a.c_2.l(context);
    }

    @l0
    public static File getCacheDir(@k0 Context context, @k0 String name) {
        return d.e.a.c_2.m(context, name);
    }

    /**
     * For tests only; it passes the given builder through to c_2.q.
     */
    @SuppressLint("VisibleForTests")
    @a1
    public static void init(@k0 Context context, @k0 d.e.a.d_2 builder) {
        d.e.a.c_2.q(context, builder);
    }

    /**
     * Installs a given instance directly. This overload is deprecated.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @a1
    public static void init(d.e.a.c_2 instance) {
        d.e.a.c_2.r(instance);
    }

    @SuppressLint("VisibleForTests")
    @a1
    public static void tearDownForTests() {
        d.e.a.c_2.y();
    }

    /**
     * Each with overload casts the result to GlideRequests. A ClassCastException is thrown if c_2
     * returns a different type.
     */
    @k0
    public static GlideRequests with(@k0 Context context) {
        return (GlideRequests) d.e.a.c_2.E(context);
    }

    
    @k0
    public static GlideRequests with(@k0 Activity activity) {
        return (GlideRequests) d.e.a.c_2.C(activity);
    }
    
    /**
     * Takes the platform android.app.Fragment and is deprecated. The androidx overload below is
     * the alternative.
     */
    @Deprecated
    @k0
    public static GlideRequests with(@k0 Fragment fragment) {
        return (GlideRequests) d.e.a.c_2.D(fragment);
    }
    
    @k0
    public static GlideRequests with(@k0 androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) d.e.a.c_2.G(fragment);
    }
    
    /**
     * This overload takes b.p.b.e_2 and forwards it to c_2.H.
     */
    @k0
    public static GlideRequests with(@k0 b.p.b.e_2 activity) {
        return (GlideRequests) d.e.a.c_2.H(activity);
    }
    
    @k0
    public static GlideRequests with(@k0 View view) {
        return (GlideRequests) d.e.a.c_2.F(view);
    }
}
