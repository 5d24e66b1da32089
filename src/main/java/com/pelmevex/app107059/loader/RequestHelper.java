/*
 * Turns a path and an optional form into one OkHttp call on the shared ApiClient client. The body
 * is read on the network thread, and the callbacks are then posted to the main looper. onError and
 * onAfter, or onSuccess and onAfter, always run together in one posted task. The class keeps no
 * state except the main-thread Handler, and it cannot be instantiated.
 */
package com.pelmevex.app107059.loader;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.http.ResultCallback;

import java.io.IOException;
import java.util.Map;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The loaders' common round trip: a form POST (or a GET without a form) to a server path, the JSON
 * reply parsed into the given type; callbacks on the main thread: onBefore, onSuccess or onError,
 * onAfter last.
 */
public final class RequestHelper {
    /**
     * A Handler on the main looper, so every callback after onBefore runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestHelper() {
    }

    /**
     * type is the class the reply JSON is parsed into.
     */
    public static <R> void send(String path, Map<String, Object> form, final Class<R> type, final ResultCallback<R> callback) {
        // The base URL and path are joined by plain concatenation with no separator added.
        Request.Builder builder = new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + path);
        // A null form means no body, so the request stays a GET.
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> e : form.entrySet()) {
                // null values become "", other values go through String.valueOf, for example 1
                // becomes "1".
                body.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            builder.post(body.build());
        }
        final Request request = builder.build();
        // onBefore runs at once on the caller's thread, before the call is queued.
        callback.onBefore(request);
        ApiClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    callback.onError(request, e, 0);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    // Reading the body is I/O, so it happens here off the main thread. A read
                    // error reuses the failure path, which reports code 0.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                MAIN.post(() -> {
                    try {
                        if (response.isSuccessful()) {
                            // Parsing runs on the main thread. A 200 reply with bad JSON reaches
                            // onError with code 200.
                            callback.onSuccess(JSON.parseObject(body, type));
                        } else {
                            // A non-2xx reply such as 404 becomes IOException "HTTP 404" with code
                            // 404.
                            callback.onError(request, new IOException("HTTP " + code), code);
                        }
                    } catch (Exception e) {
                        // This also catches exceptions thrown by onSuccess itself, which then
                        // reach onError.
                        callback.onError(request, e, code);
                    }
                    // onAfter runs last on every path, success or error.
                    callback.onAfter();
                });
            }
        });
    }
}
