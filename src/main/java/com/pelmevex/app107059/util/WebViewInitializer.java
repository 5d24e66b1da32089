/*
 * Start-up helpers for web pages: flags for the overseas build and for cookie syncing, a
 * pass-through to WebViewCoreHelper.setup, and QbSdk kernel initialization.
 */
package com.pelmevex.app107059.util;

import android.content.Context;

import com.pelmevex.app107059.R;
import com.tencent.smtt.sdk.QbSdk;
import com.wangjing.utilslibrary.ResourceUtil;

import java.util.HashMap;

import account.UserManager;

/**
 * X5/系统 WebView 初始化管理类
 */
public class WebViewInitializer {

    public static final String TAG = "r";

    /**
     * 判断是否为海外版本
     */
    public static boolean isOverseas() {
        return ResourceUtil.getBoolean(R.bool.site_from_oversea);
    }

    /**
     * 网页是否同步登录Cookie：登录后才有要带给网页的会话
     */
    public static boolean shouldSyncCookie() {
        // Syncing follows login state only, so a logged-out user gets false.
        return UserManager.getInstance().isLogin();
    }

    /**
     * 初始化 X5 WebView 环境
     */
    public static void initWebView(Context context, boolean isX5Enabled) {
        setupWebView(context, isX5Enabled);
    }

    /**
     * 执行 WebView 初始化
     */
    public static void setupWebView(Context context, boolean enabled) {
        WebViewCoreHelper.setup(context, enabled);
    }

    /**
     * 初始化 X5 内核
     */
    public static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        // Loader settings and the download-without-Wi-Fi policy are applied before
        // initX5Environment starts, and that call reports back through callback.
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("use_speedy_classloader", true);
        settings.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(settings);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, callback);
    }
}
