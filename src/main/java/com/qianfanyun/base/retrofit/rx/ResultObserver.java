package com.qianfanyun.base.retrofit.rx;

/**
 * Observer of an unwrapped reply, as BaseObserver.
 */
public abstract class ResultObserver<T> extends BaseObserver<T> {
}
