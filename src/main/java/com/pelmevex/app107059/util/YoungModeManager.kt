package com.pelmevex.app107059.util

import com.tencent.mmkv.MMKV

/**
 * 青少年模式: the young-mode password, read once from storage ("young_mode_password") and kept.
 */
object YoungModeManager {

    private var password: String? = null

    /** The stored young-mode password (null: none set). */
    @JvmStatic
    fun getPassword(): String? {
        // A null result is not kept, so while no password is set, storage is read on every call.
        if (password == null) {
            password = MMKV.defaultMMKV().getString("young_mode_password", null)
        }
        return password
    }

    /** Drops the kept password, so the next read takes the stored one. */
    @JvmStatic
    fun clearPassword() {
        password = null
    }
}
