package com.pelmevex.app107059.http;

import network.ApiClient;

/** The app's server addresses and the constants sent with each request. */
public class ApiUrls {
    public static final String USER_AGENT = "app107059";
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";
    public static final String API_VERSION = "5.0";
    /**
     * Read once, when the class loads. getUrl reads the client's base address on each call, so
     * only it follows a later change.
     */
    public static final String BASE_URL = ApiClient.getInstance().getBaseUrl();
    public static final String VERIFY_CODE_IMAGE_URL = "user/verify-code-image";
    public static final String COMMENT_MANAGE = "wap/comment/manage";

    /** The full address of a server path. */
    public static String getUrl(String path) {
        return ApiClient.getInstance().getBaseUrl() + path;
    }
}
