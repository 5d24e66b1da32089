package com.qianfanyun.base.util

import android.os.Build
import config.AppConfig
import java.util.UUID

/**
 * Facts about this device, the install's device key, and two app-wide flags: the basic-function
 * mode and whether this account was logged in elsewhere (conflict).
 */
object DeviceInfo {

    private const val KEY_DEVICE_KEY = "device_key"

    /** Basic-function mode (set at start from storage). */
    @JvmField
    var useBaseFunctionMode: Boolean = false

    /**
     * This is held in memory only, so it starts false in every process.
     */
    private var conflict = false

    /**
     * This is a read-only view of useBaseFunctionMode.
     */
    val isBaseFunction: Boolean
        get() = useBaseFunctionMode

    @JvmStatic
    fun getOsName(): String = "Android " + Build.VERSION.RELEASE

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER

    @JvmStatic
    fun getModel(): String = Build.MODEL

    /** A random key made once per install and kept in the settings. */
    @JvmStatic
    fun getDeviceKey(): String {
        var key = AppConfig.getInstance().getString(KEY_DEVICE_KEY, "")
        // An empty stored value counts as absent, so a new key is made and stored.
        if (key.isEmpty()) {
            // Without the dashes the key is 32 hex characters.
            key = UUID.randomUUID().toString().replace("-", "")
            AppConfig.getInstance().putString(KEY_DEVICE_KEY, key)
        }
        return key
    }

    @JvmStatic
    fun isConflict(): Boolean = conflict

    @JvmStatic
    fun setConflict(conflict: Boolean) {
        this.conflict = conflict
    }
}
