package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that forward every call to Glide. The class cannot be instantiated.
 */
public final class GlideApp {
    private GlideApp() { }

    /**
     * For tests only; this is marked with VisibleForTesting.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setUpForTests() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context, @NonNull String name) {
        return Glide.getPhotoCacheDir(context, name);
    }

    /**
     * For tests only; it passes the given builder through to Glide.init.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Installs a given instance directly. This overload is deprecated.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide instance) {
        Glide.init(instance);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownForTests() {
        Glide.tearDown();
    }

    /**
     * Each with overload casts the result to GlideRequests. A ClassCastException is thrown if Glide
     * returns a different type.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
    
    /**
     * Takes the platform android.app.Fragment and is deprecated. The androidx overload below is
     * the alternative.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
    
    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
    
    /**
     * This overload takes a FragmentActivity and forwards it to Glide.with.
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
    
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
