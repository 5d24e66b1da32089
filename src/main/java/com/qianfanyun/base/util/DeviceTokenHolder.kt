/*
 * Reads the stored push token and gives an empty string when none was saved.
 */
package com.qianfanyun.base.util

import config.AppConfig

/**
 * 推送的设备token(保存在本地设置里)
 */
object DeviceTokenHolder {
    private const val KEY = "device_token"

    @JvmStatic
    fun getToken(): String = AppConfig.getInstance().getString(KEY, "")
}
