/*
 * Passes tag and message unchanged to android.util.Log at error or debug level.
 */
package com.common.utils;

import android.util.Log;

/**
 * Tagged logcat output.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
