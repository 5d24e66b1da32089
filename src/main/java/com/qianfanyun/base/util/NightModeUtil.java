package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * 当前使用的夜间模式(AppCompatDelegate 的模式值)
 */
public class NightModeUtil {

    /** The app-wide mode; none set yet means the system's. */
    public static int getNightMode() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        // UNSPECIFIED is mapped to FOLLOW_SYSTEM, so callers never see it.
        return mode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : mode;
    }
}
