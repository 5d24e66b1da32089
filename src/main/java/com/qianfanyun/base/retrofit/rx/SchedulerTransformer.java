package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers it on the main thread.
 */
public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> ioToMain() {
        // subscribeOn puts the request on io wherever it is applied; observeOn moves only what
        // comes after it to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
