package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of an unwrapped reply: data goes to onSuccess, a ret other than 0 to onOtherRet,
 * HTTP and network errors to onFail (code -1 without a response); onAfter runs last.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable e, int errorCode);

    public abstract void onOtherRet(BaseEntity data, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof ResultTransformer.RetException) {
                BaseEntity<?> entity = ((ResultTransformer.RetException) e).entity;
                // RetException holds the whole reply, so onOtherRet gets its ret and its data.
                onOtherRet(entity, entity.getRet());
            } else {
                // -1 when there is no HTTP status to read, such as a timeout or a parse error.
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            // In finally, so onAfter still runs when onOtherRet or onFail throws.
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        // A stream ends only once, so onAfter runs once: here or in onError, never both.
        onAfter();
    }
}
