/*
 * Keeps an app-wide record of activities through the application's lifecycle callbacks. init
 * stores the application once and registers the callbacks. The callbacks append each created
 * activity to a list in creation order, drop it on destroy, and remember the one most recently
 * created, started or resumed. The finish methods walk that list to close activities by class, and
 * getTopActivity returns the remembered one. Nothing is recorded until init has run, so activities
 * created before that call are missing from the list and from the finish methods.
 */
package com.talrarex.xbsh.lxsh.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ActivityStack {

  /**
   * Set once by init and read from any thread without locking, hence volatile; null until init
   * runs.
   */
  private static volatile Application application;
  /**
   * The activity last passed to trackActivity; getTopActivity reads it.
   */
  private WeakReference<Activity> currentActivity;
  /** The live activities, oldest first. */
  private final List<Activity> activities = new ArrayList<>();

  private ActivityStack() {
  }

  public static Application getApplication() {
    return application;
  }

  public static ActivityStack getInstance() {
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
            // Added at creation and removed at destruction, so the list holds each activity from
            // creation to destroy, in the order they were created.
            activities.add(activity);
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
            activities.remove(activity);
          }
        });
  }

  /**
   * Null before init or once the tracked activity has been collected.
   */
  public Activity getTopActivity() {
    return currentActivity == null ? null : currentActivity.get();
  }

  /**
   * Synchronized with the null check so lifecycle callbacks are registered only once.
   */
  public synchronized void init(Context context) {
    if (application != null) {
      return;
    }
    // The application context is stored rather than the given context, so an activity passed here
    // is not kept.
    application = (Application) context.getApplicationContext();
    registerLifecycleCallbacks();
  }

  /** Finishes every activity of that class. */
  public void finishActivity(Class<? extends Activity> clazz) {
    // Loops over a copy so that onActivityDestroyed removing entries cannot disturb the iteration;
    // the class must match exactly, so subclasses are left alone.
    for (Activity activity : new ArrayList<>(activities)) {
      if (activity.getClass() == clazz) {
        activity.finish();
      }
    }
  }

  /** Finishes every activity but those of the classes given. */
  @SafeVarargs
  public final void finishAllActivities(Class<? extends Activity>... keep) {
    List<Class<? extends Activity>> kept = Arrays.asList(keep);
    for (Activity activity : new ArrayList<>(activities)) {
      // contains compares Class objects, so here too only the exact classes given are spared; with
      // no arguments every activity is finished.
      if (!kept.contains(activity.getClass())) {
        activity.finish();
      }
    }
  }

  /** Finishes the activities above the newest one of that class, and that one; none if absent. */
  public void finishTo(Class<? extends Activity> clazz) {
    // Scans from newest to oldest: with [Home, Login, Browser] and Login asked for, Login and
    // Browser are finished and Home stays.
    for (int i = activities.size() - 1; i >= 0; i--) {
      if (activities.get(i).getClass() == clazz) {
        for (Activity activity : new ArrayList<>(activities.subList(i, activities.size()))) {
          activity.finish();
        }
        return;
      }
    }
  }

  public static class InstanceHolder {
    /**
     * Built when the holder class is first loaded, on the first getInstance call.
     */
    private static ActivityStack INSTANCE = new ActivityStack();

    private InstanceHolder() {
    }

    public static ActivityStack getInstance() {
      return INSTANCE;
    }
  }
}
