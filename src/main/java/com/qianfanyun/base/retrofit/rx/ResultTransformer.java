package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps a server reply: ret 0 passes its data on, any other ret ends the stream with a
 * RetException that BaseObserver hands to onOtherRet.
 */
public class ResultTransformer {

    public static <T> ObservableTransformer<BaseEntity<T>, T> transform() {
        // Observable.just rejects null, so a ret 0 reply with null data ends in a
        // NullPointerException, which reaches onFail with -1.
        return upstream -> upstream.flatMap(entity -> entity.getRet() == 0
                ? Observable.just(entity.getData())
                : Observable.<T>error(new RetException(entity)));
    }

    /** The same, under the name some callers use. */
    public static <T> ObservableTransformer<BaseEntity<T>, T> create() {
        return transform();
    }

    /** A reply whose ret was not 0. */
    public static class RetException extends RuntimeException {
        public final BaseEntity<?> entity;

        public RetException(BaseEntity<?> entity) {
            // The message names the code, e.g. "ret 5" for ret 5.
            super("ret " + entity.getRet());
            this.entity = entity;
        }
    }
}
