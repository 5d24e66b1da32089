/*
 * Runs a Callable<String> on a shared cached thread pool and posts its result, or its error
 * message, to the main looper, so Callback methods run on the main thread.
 */
package com.qianfanyun.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task off the main thread and hands its result back on the main thread.
 */
public class AsyncUtil {

    public interface Callback {
        void onSuccess(String result);

        void onError(String errorMessage);
    }

    /**
     * A cached pool makes threads as needed and reuses idle ones, so many tasks at once each get a
     * thread rather than waiting in a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(final Callable<String> task, final Callback callback) {
        EXECUTOR.execute(() -> {
            try {
                final String result = task.call();
                MAIN.post(() -> callback.onSuccess(result));
            } catch (final Exception e) {
                // String.valueOf turns a null message into "null", so onError never receives null.
                MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        });
    }
}
