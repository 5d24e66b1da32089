/*
 * Tracks live activities through application lifecycle callbacks, in one static list where the
 * most recently resumed activity is last. init must run first, with the Application. Until then
 * the list stays empty, so getTopActivity returns null and getContext falls back to the
 * application context. The lookup, finish and exit helpers all read this list. finishActivity and
 * exitApp loop over a copy, because onActivityDestroyed removes entries from it.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities (fed by init(Application)) and the application context.
 */
public class ActivityJumper {
    /**
     * Compared with the simple class name only, so an activity class with this simple name in any
     * package counts as the main one.
     */
    private static final String MAIN_ACTIVITY = "MainTabActivity";
    /**
     * Kept in creation order, except that each resume moves an activity to the end.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static Context appContext;
    private static Class<?> targetClass;

    public static void init(Application application) {
        appContext = application.getApplicationContext();
        // Call once: each registration adds its own callbacks, and a second one would put every
        // created activity in the list twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed one becomes the top
                activities.remove(activity);
                // Remove-then-add moves the activity to the end; one that resumes without being
                // recorded as created is still added here.
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** The application (also before init, from the running process). */
    public static Context getAppContext() {
        // Before init has run, the application context comes from config.AppContext instead.
        return appContext != null ? appContext : config.AppContext.get();
    }

    /** The top activity, else the application context. */
    public static Context getContext() {
        Activity top = getTopActivity();
        return top != null ? top : getAppContext();
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static int getActivityCount() {
        return activities.size();
    }

    public static boolean isLastActivity() {
        // True for one or zero tracked activities, so also before init.
        return activities.size() <= 1;
    }

    public static boolean isActivityExist(Class<?> clazz) {
        return findActivity(clazz) != null;
    }

    public static Activity findActivity(Class<?> clazz) {
        for (Activity activity : activities) {
            // Exact class match, so subclasses of clazz are not found; the first match in list
            // order is returned.
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isMainActivityClosed() {
        for (Activity activity : activities) {
            if (MAIN_ACTIVITY.equals(activity.getClass().getSimpleName())) {
                return false;
            }
        }
        // An empty list counts as closed.
        return true;
    }

    public static void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    /** The screen class a route is about to open. */
    public static void setTargetClass(Class<?> clazz) {
        targetClass = clazz;
    }

    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
