/*
 * Keeps one process-wide list of open screen names behind a shared instance. Every method is
 * synchronized, so additions and removals from different threads give one consistent count.
 */
package com.pelmevex.app107059.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity(类名)
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<String> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(String name) {
        activities.add(name);
    }

    public synchronized void removeActivity(String name) {
        // List.remove(Object) drops only the first equal name, so a name added twice needs two
        // removals.
        activities.remove(name);
    }

    public synchronized int getActivityCount() {
        return activities.size();
    }
}
