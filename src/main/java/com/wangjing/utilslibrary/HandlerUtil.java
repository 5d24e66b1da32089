/*
 * One eagerly built instance holds a main-looper Handler; postDelayed queues a task to run on the
 * main thread after the delay and returns the Handler's result.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的Handler(全应用共用一个)
 */
public class HandlerUtil {
    private static final HandlerUtil INSTANCE = new HandlerUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerUtil getInstance() {
        return INSTANCE;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
