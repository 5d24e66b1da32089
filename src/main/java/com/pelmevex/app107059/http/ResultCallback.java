package com.pelmevex.app107059.http;

import okhttp3.Request;

/**
 * Callback of the app's request loaders: onBefore when the request is sent, then onSuccess with
 * the parsed reply or onError, and onAfter last. Override only what is needed.
 */
public abstract class ResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onSuccess(T response) {
    }

    /**
     * code is the HTTP status, or 0 when no reply arrived, as ActivityListRequest passes it.
     */
    public void onError(Request request, Exception e, int code) {
    }

    public void onAfter() {
    }
}
