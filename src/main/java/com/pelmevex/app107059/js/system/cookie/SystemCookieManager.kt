/*
 * Implements AbstractCookieManager as a singleton over android.webkit.CookieManager, fetching the
 * shared instance on every call rather than holding it in a field.
 */
package com.pelmevex.app107059.js.system.cookie

import android.webkit.CookieManager

object SystemCookieManager:AbstractCookieManager() {
    override fun getCookie(url: String?): String? {
        val cookieManager = CookieManager.getInstance()
        return cookieManager.getCookie(url)
    }

    override fun setCookie(url: String, value: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(url, value)
    }

    /**
     * Forwards flush to the platform store, which writes pending cookie changes to persistent
     * storage.
     */
    override fun flush() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.flush()
    }
}
