/*
 * An OkHttp interceptor: when a user is signed in and has a non-empty token, each request is
 * rebuilt with an authorization header before being passed down the chain; otherwise the request
 * goes on unchanged.
 */
package com.pelmevex.app107059.base.retrofit;

import java.io.IOException;

import account.UserManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token to every API request.
 */
public class QfInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserManager.getInstance().getToken();
        if (UserManager.getInstance().isLogin() && token != null && !token.isEmpty()) {
            // header() replaces any authorization value already set; for example, token abc gives
            // Bearer abc.
            request = request.newBuilder().header("authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
