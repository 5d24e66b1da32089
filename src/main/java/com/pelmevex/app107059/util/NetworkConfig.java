/*
 * Sets up and retunes the app's one shared HTTP client. initRetrofit builds an HttpConfig and
 * passes it to the ApiClient singleton. setTimeout later rebuilds the OkHttp client from the
 * builder ApiClient holds, so it relies on initRetrofit having run first.
 */
package com.pelmevex.app107059.util;

import com.pelmevex.app107059.base.retrofit.HostManager;
import com.pelmevex.app107059.base.retrofit.QfInterceptor;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import handler.ApiResponseHandler;
import network.ApiClient;
import network.HttpConfig;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import ssl.SslHelper;

public class NetworkConfig {

    /**
     * In seconds; the same value is used for the connect, read, write and whole-call limits.
     */
    public static final int DEFAULT_TIMEOUT = 30;

    /**
     * 初始化网络请求
     */
    public static void initRetrofit() {
        // Requests offer only HTTP/1.1 and are retried on connection failure; each one passes
        // through QfInterceptor, and responses go to ApiResponseHandler.
        HttpConfig config = new HttpConfig.Builder()
                .baseUrl(HostManager.HOST + "v5_0/")
                .connectTimeout(DEFAULT_TIMEOUT)
                .readTimeout(DEFAULT_TIMEOUT)
                .writeTimeout(DEFAULT_TIMEOUT)
                .callTimeout(DEFAULT_TIMEOUT)
                .logEnabled(false)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .interceptor(new QfInterceptor())
                .sslSocketFactory(SslHelper.sslSocketFactory())
                .retryOnConnectionFailure(true)
                .responseHandler(new ApiResponseHandler())
                .build();
        ApiClient.getInstance().init(config);
    }

    public static void resetTimeouts() {
        setTimeout(DEFAULT_TIMEOUT);
    }

    /**
     * All four limits take the same value in seconds, so 60 gives each one 60 s, and resetTimeouts
     * passes 30. Because an OkHttpClient cannot change once built, the new limits take effect by
     * swapping a freshly built client into ApiClient.
     */
    public static void setTimeout(int timeout) {
        OkHttpClient.Builder builder = ApiClient.getInstance().getClientBuilder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.callTimeout(timeout, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        ApiClient.getInstance().setClient(client);
    }

}
