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

/** Sends a report (of a user, post or reply) to the server; the reply comes back as a SimpleReplyEntity. */
public class ReportRequest<T> {
    static final String REPORT_PATH = "user/report";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void report(int userId, String reason, int belongType, int type, int belongId, int extendId, final ResultCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("user_id", "" + userId)
                .add("reason", reason)
                .add("belong_type", "" + belongType)
                .add("type", "" + type)
                .add("belong_id", "" + belongId)
                .add("extend_id", "" + extendId)
                .build();
        final Request request = new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + REPORT_PATH).post(body).build();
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
