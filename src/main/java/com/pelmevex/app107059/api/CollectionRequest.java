package com.pelmevex.app107059.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.io.IOException;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Deletes one of the user's collections (a post or a pai); the reply comes back as a SimpleReplyEntity. */
public class CollectionRequest<T> {
    static final String DELETE_PATH = "user/delete-collection";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void deleteCollection(int tid, int source, final ResultCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("tid", "" + tid)
                .add("source", "" + source)
                .build();
        final Request request = new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + DELETE_PATH).post(body).build();
        callback.onBefore(request);
        ApiClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> {
                    callback.onError(request, e, 0);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String json = response.body() == null ? "" : response.body().string();
                mainHandler.post(() -> {
                    try {
                        if (response.isSuccessful()) {
                            callback.onSuccess(JSON.parseObject(json, SimpleReplyEntity.class));
                        } else {
                            callback.onError(request, new IOException("HTTP " + code), code);
                        }
                    } catch (Exception e) {
                        callback.onError(request, e, code);
                    }
                    callback.onAfter();
                });
            }
        });
    }
}
