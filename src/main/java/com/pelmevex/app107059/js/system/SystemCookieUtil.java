package com.pelmevex.app107059.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app107059.js.system.cookie.AbstractCookieManager;
import com.pelmevex.app107059.js.system.cookie.SystemCookieManager;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import config.AppConfig;

/**
 * 把登录状态写进网页的cookie：只给站点允许的域名(allowdomains)写
 */
public class SystemCookieUtil {

    public static void syncBBSCookie(Context context, String url) {
        syncCookie(SystemCookieManager.INSTANCE, url);
    }

    /** Drops the web pages' cookies (the login cookies with them) after a logout or a profile change. */
    public static void removeCookie() {
        // Clears every cookie of the platform WebView, not just those of allowed domains; null
        // asks for no completion callback.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }

    public static void removeCookie(Context context) {
        removeCookie();
    }

    public static boolean getAllowdomainsIsEmpty() {
        return allowDomains().isEmpty();
    }

    /** Writes uid and token for the url's domain on the given engine's cookie store. */
    public static void syncCookie(AbstractCookieManager manager, String url) {
        // Urls outside allowdomains get nothing, so uid and token are only written for listed
        // domains.
        if (TextUtils.isEmpty(url) || !isAllowed(url)) {
            return;
        }
        UserManager user = UserManager.getInstance();
        boolean login = user.isLogin();
        // When logged out, uid=0 and an empty token overwrite earlier values.
        manager.setCookie(url, "uid=" + (login ? user.getUid() : 0));
        manager.setCookie(url, "token=" + (login ? user.getToken() : ""));
        // Writes the store to disk so the cookies outlast the process.
        manager.flush();
    }

    /** The url's host (or a ".domain" given as is) ends with one of the allowed domains. */
    public static boolean isAllowed(String url) {
        // A url without a scheme has a null host and is rejected. Example: host m.example.com
        // matches "example.com" or ".example.com"; badexample.com does not, as a match needs
        // equality or a dot before.
        String host = url.startsWith(".") ? url.substring(1) : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : allowDomains()) {
            String d = domain.startsWith(".") ? domain.substring(1) : domain;
            if (host.equals(d) || host.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }

    static List<String> allowDomains() {
        // No config or no allowdomains key gives an empty list, which makes isAllowed reject every
        // url.
        JSONArray list = AppConfig.getInstance().getConfig() == null ? null : AppConfig.getInstance().getConfig().getJSONArray("allowdomains");
        return list == null ? new ArrayList<String>() : list.toJavaList(String.class);
    }
}
