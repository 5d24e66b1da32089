// Stand-in for the Tencent X5 web SDK's CookieManager: hands each call on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

/**
 * The X5 cookie store; here the platform WebView's store.
 */
public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }

    public void flush() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
