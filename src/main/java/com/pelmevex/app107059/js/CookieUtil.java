/*
 * Cookie helpers for X5 web views. Syncing writes the login cookies through the X5 cookie manager,
 * while removal and the allowdomains check go to the platform-side SystemCookieUtil logic.
 */
package com.pelmevex.app107059.js;

import android.content.Context;

import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.js.system.cookie.X5CookieManager;
import com.tencent.smtt.sdk.WebView;

/**
 * X5内核网页的cookie同步，规则同SystemCookieUtil
 */
public class CookieUtil {

    public static void syncBBSCookie(Context context, String url, WebView webView) {
        // Nothing is written when url is empty or not on an allowed domain; context and webView
        // play no part.
        SystemCookieUtil.syncCookie(X5CookieManager.INSTANCE, url);
    }

    /** Drops the X5 pages' cookies (here the platform WebView's store). */
    public static void removeCookie(Context context) {
        SystemCookieUtil.removeCookie();
    }

    public static boolean getAllowdomainsIsEmpty() {
        return SystemCookieUtil.getAllowdomainsIsEmpty();
    }
}
