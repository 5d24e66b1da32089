/*
 * Records, in an in-memory map, which video type each page tag asked to preload, and passes watch
 * results to the page's JavaScript callback.
 */
package com.qianfanyun.base.util

import android.content.Context
import bridge.JsBridge
import webview.IWebview

/**
 * 激励视频：预加载(广告SDK不在，记下页面要的类型)和把观看结果回给页面的JS
 */
object InspireVideoUtil {
    private val preloaded = HashMap<String, Int>()

    fun preload(context: Context, type: Int, tag: String) {
        preloaded[tag] = type
    }

    fun isPreloaded(tag: String): Boolean = preloaded.containsKey(tag)

    fun notifyResult(webview: IWebview, state: Int, data: String?, callbackName: String?) {
        // A null data is sent as an empty string.
        JsBridge.callback(webview, state, data ?: "", callbackName)
    }
}
