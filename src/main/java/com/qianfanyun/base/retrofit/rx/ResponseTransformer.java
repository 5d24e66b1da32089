package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;

/**
 * Unwraps a server reply as ResultTransformer does.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<BaseEntity<T>, T> handleResult() {
        // The same transformer as ResultTransformer.transform(), so a ret other than 0 also ends
        // in RetException.
        return ResultTransformer.transform();
    }
}
