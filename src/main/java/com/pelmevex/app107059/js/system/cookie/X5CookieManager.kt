/*
 * Implements AbstractCookieManager as a singleton over the com.tencent.smtt.sdk CookieManager,
 * mirroring SystemCookieManager call for call so the two stores can be swapped.
 */
package com.pelmevex.app107059.js.system.cookie

import com.tencent.smtt.sdk.CookieManager

object X5CookieManager :AbstractCookieManager(){
    /**
     * The url is passed through unchanged, including null, so null handling is left to the SDK
     * store.
     */
    override fun getCookie(url: String?): String? {
        val cookieManager = CookieManager.getInstance()
        return cookieManager.getCookie(url)
    }

    override fun setCookie(url: String, value: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(url, value)
    }

    override fun flush() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.flush()
    }

}
