package com.wangjing.utilslibrary

/**
 * Whether an address points at the network rather than at this device.
 */
object UrlHelper {
    fun isRemote(url: String?): Boolean =
        url != null && (url.startsWith("http://") || url.startsWith("https://"))
}
