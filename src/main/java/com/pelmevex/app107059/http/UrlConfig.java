package com.pelmevex.app107059.http;

import network.ApiClient;

/**
 * 网页地址：站点根地址和按名字取的页面地址
 */
public class UrlConfig {
    /**
     * Fixed when the class loads; getUrl always joins this value, unlike ApiUrls.getUrl.
     */
    public static final String BASE_URL = ApiClient.getInstance().getBaseUrl();
    /** The address a thread is shared under (+ tid). */
    public static final String THREAD_SHARE = "wap/forum/thread?tid=";

    public static String getUrl(String path) {
        return BASE_URL + path;
    }
}
