package com.pelmevex.app107059.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the login and sign-up steps, so they can be closed together once done.
 */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private final List<Activity> activities = new ArrayList<>();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        // A screen is listed once however often it registers.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void addActivity(Activity activity) {
        register(activity);
    }

    public void removeActivity(Activity activity) {
        unregister(activity);
    }

    /** Closes every registered screen. */
    public void finishAll() {
        // Iterates a copy so screens that unregister while finishing don't break the loop;
        // finished screens stay listed until unregistered.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
