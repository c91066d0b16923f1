package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker {

  /**
   * Set once by init and read from any thread without locking, hence volatile; null until init
   * runs.
   */
  private static volatile Application application;
  private WeakReference<Activity> currentActivity;

  private ActivityTracker() {
  }

  public static Application getApplication() {
    return application;
  }

  public static ActivityTracker getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Held weakly so tracking never keeps a finished activity alive; the same activity is not
   * re-wrapped.
   */
  private void trackActivity(Activity activity) {
    if (currentActivity != null) {
      if (currentActivity.get() == activity) {
        return;
      }
      currentActivity.clear();
    }
    currentActivity = new WeakReference<>(activity);
  }

  private void registerLifecycleCallbacks() {
    application.registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityCreated(Activity activity,
              Bundle savedInstanceState) {
            trackActivity(activity);
          }

          @Override
          public void onActivityStarted(Activity activity) {
            trackActivity(activity);
          }

          @Override
          public void onActivityResumed(Activity activity) {
            trackActivity(activity);
          }

          // Pause, stop and destroy leave the reference in place; it empties only when the
          // activity is collected.
          @Override
          public void onActivityPaused(Activity activity) {
          }

          @Override
          public void onActivityStopped(Activity activity) {
          }

          @Override
          public void onActivitySaveInstanceState(Activity activity,
              Bundle outState) {
          }

          @Override
          public void onActivityDestroyed(Activity activity) {
          }
        });
  }

  /**
   * Null before init or once the tracked activity has been collected.
   */
  public Activity getCurrentActivity() {
    return currentActivity == null ? null : currentActivity.get();
  }

  /**
   * Synchronized with the null check so lifecycle callbacks are registered only once.
   */
  public synchronized void init(Context context) {
    if (application != null) {
      return;
    }
    application = (Application) context.getApplicationContext();
    registerLifecycleCallbacks();
  }

  public static class InstanceHolder {
    /**
     * Built when the holder class is first loaded, on the first getInstance call.
     */
    private static ActivityTracker INSTANCE = new ActivityTracker();

    private InstanceHolder() {
    }

    public static ActivityTracker getInstance() {
      return INSTANCE;
    }
  }
}
