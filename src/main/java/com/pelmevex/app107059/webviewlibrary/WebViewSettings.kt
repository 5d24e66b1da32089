package com.pelmevex.app107059.webviewlibrary

import config.AppConfig

/**
 * 网页的设置：站点设置 webview_cache=1 时网页走缓存
 */
object WebViewSettings {
    /**
     * Any value other than 1, including a missing key (read as 0), turns caching off.
     */
    fun isCacheEnabled(): Boolean = AppConfig.getInstance().getInt("webview_cache", 0) == 1
}
