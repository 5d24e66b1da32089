/*
 * A lazily created singleton that owns one Handler bound to the main looper; the three methods
 * pass straight to it, so tasks run on the main thread whichever thread queues them.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay.
 */
public class DelayedTaskScheduler {
    private static volatile DelayedTaskScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DelayedTaskScheduler getInstance() {
        // Double-checked locking: volatile makes the unlocked check see a fully built instance,
        // and the locked recheck stops two threads from creating two.
        if (instance == null) {
            synchronized (DelayedTaskScheduler.class) {
                if (instance == null) {
                    instance = new DelayedTaskScheduler();
                }
            }
        }
        return instance;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
