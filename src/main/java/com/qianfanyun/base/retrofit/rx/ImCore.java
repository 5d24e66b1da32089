package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;

/**
 * Scheduler transformer: the request on io, the result on the main thread.
 */
public class ImCore {

    public static <T> ObservableTransformer<T, T> createTransformer() {
        // Identical to SchedulerTransformer.ioToMain().
        return SchedulerTransformer.ioToMain();
    }
}
