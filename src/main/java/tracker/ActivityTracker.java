/*
 * Counts started screens in one shared instance. onStart adds one, onStop takes one away without
 * going below zero, and isForeground reports whether any are still started.
 */
package tracker;

import android.app.Activity;

/**
 * 记录处于启动状态的页面数
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private int startedCount;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onStart(Activity activity) {
        startedCount++;
    }

    public synchronized void onStop(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }
}
