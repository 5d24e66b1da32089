/*
 * Applies the same settings to either a platform WebView or a Tencent X5 WebView. JavaScript, DOM
 * storage and the database are turned on, pages are laid out at wide-viewport width and zoomed out
 * to fit, and mixed content loads in compatibility mode.
 */
package com.qianfanyun.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 帖子网页的WebView设置：开JS、DOM存储、数据库，适配屏幕宽度
 */
public class WebViewSetup {

    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        // Overview mode works together with the wide viewport, so the page opens zoomed out to its
        // full width.
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an HTTPS page load some HTTP content, such as images, instead of
        // blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public static void setupX5WebView(com.tencent.smtt.sdk.WebView webView) {
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
