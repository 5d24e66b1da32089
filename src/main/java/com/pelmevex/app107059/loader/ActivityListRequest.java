/*
 * Sends GET requests to the base URL plus a path through the shared OkHttp client and parses each
 * reply with fastjson into the given entity class. onBefore runs on the caller's thread before the
 * call is queued. The result callbacks are posted to the main thread: onSuccess or onError, then
 * onAfter, in every path.
 */
package com.pelmevex.app107059.loader;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.entity.home.BaseSettingEntity;
import com.pelmevex.app107059.entity.home.GlobalAdEntity;
import com.pelmevex.app107059.entity.home.HomeActivitysEntity;
import com.pelmevex.app107059.entity.home.HomeHotEntity;
import com.pelmevex.app107059.entity.my.MyLikeEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.io.IOException;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 活动、广告等列表的请求；回调在主线程：onBefore，onSuccess或onError，最后onAfter
 */
public class ActivityListRequest<T> {
    /**
     * One main-thread handler shared by all instances; OkHttp calls back on its worker threads, so
     * outcomes are reposted here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 全局广告
     */
    public void getGlobalAd(ResultCallback<GlobalAdEntity> callback) {
        get("site/global-ad", GlobalAdEntity.class, callback);
    }

    /**
     * 站点基础设置
     */
    public void requestBaseSetting(ResultCallback<BaseSettingEntity> callback) {
        get("site/base-setting", BaseSettingEntity.class, callback);
    }

    /**
     * 用户uid的点赞列表，page从1起
     */
    public void requestLikeList(int uid, int page, ResultCallback<MyLikeEntity> callback) {
        get("user/like-list?uid=" + uid + "&page=" + page, MyLikeEntity.class, callback);
    }

    /**
     * 活动列表，按页
     */
    public void getActivityList(int page, ResultCallback<HomeActivitysEntity> callback) {
        get("site/activity-list?page=" + page, HomeActivitysEntity.class, callback);
    }

    /**
     * 首页热门，按页
     */
    public void getHomeHotList(int page, ResultCallback<HomeHotEntity> callback) {
        get("forum/home-hot?page=" + page, HomeHotEntity.class, callback);
    }

    private <R> void get(String path, final Class<R> type, final ResultCallback<R> callback) {
        final Request request = new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + path).build();
        callback.onBefore(request);
        ApiClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    // Code 0 marks a failure with no HTTP status, such as no connection.
                    callback.onError(request, e, 0);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    // The body is read on the worker thread because string() blocks on I/O and can
                    // be read only once; it must be done before posting.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    // A failed read is reported like a network failure, with code 0, so the HTTP
                    // status is not passed on.
                    onFailure(call, e);
                    return;
                }
                MAIN.post(() -> {
                    try {
                        // A 404, for example, gives onError with an IOException "HTTP 404" and
                        // code 404; the body is not parsed.
                        if (response.isSuccessful()) {
                            callback.onSuccess(JSON.parseObject(body, type));
                        } else {
                            callback.onError(request, new IOException("HTTP " + code), code);
                        }
                    } catch (Exception e) {
                        // A parse error, or an exception thrown by onSuccess itself, ends up here,
                        // so onError can follow a started onSuccess.
                        callback.onError(request, e, code);
                    }
                    // Runs last on every path, once per request.
                    callback.onAfter();
                });
            }
        });
    }
}
