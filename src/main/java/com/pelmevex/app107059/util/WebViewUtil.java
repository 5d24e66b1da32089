/*
 * Applies shared X5 settings so that wide pages fit the view and can use web storage.
 */
package com.pelmevex.app107059.util;

import com.tencent.smtt.sdk.WebSettings;

/**
 * 帖子页网页的通用设置：本地存储、缓存、缩放
 */
public class WebViewUtil {

    public static void configureSettings(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
