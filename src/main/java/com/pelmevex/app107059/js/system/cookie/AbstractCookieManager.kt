/*
 * Declares get, set and flush operations on cookies keyed by URL, so the underlying cookie store
 * can be swapped.
 */
package com.pelmevex.app107059.js.system.cookie

abstract class AbstractCookieManager {
    abstract fun getCookie(url: String?): String?
    abstract fun setCookie(url: String, value: String)
    abstract fun flush()
}
