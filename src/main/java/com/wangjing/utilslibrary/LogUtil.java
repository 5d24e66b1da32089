/*
 * Every public method ends in write, which prints to logcat at the chosen level while enabled is
 * set. The many named forms are aliases of e, d, i and v. enabled starts true and only init
 * assigns it, again to true, so logging is always on here.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * App log: every form writes to logcat; init() turns logging on (it starts on).
 */
public class LogUtil {
    /**
     * The tag used by the one-argument forms, and in place of a null tag.
     */
    private static final String TAG = "QF";
    private static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    private static void write(int level, String tag, String msg) {
        if (enabled) {
            // A null tag falls back to TAG, and String.valueOf prints a null message as the text
            // "null", so neither reaches Log.println as null.
            Log.println(level, tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) { write(Log.ERROR, TAG, msg); }

    public static void e(String tag, String msg) { write(Log.ERROR, tag, msg); }

    public static void d(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void d(String tag, String msg) { write(Log.DEBUG, tag, msg); }

    public static void i(String msg) { write(Log.INFO, TAG, msg); }

    public static void i(String tag, String msg) { write(Log.INFO, tag, msg); }

    public static void v(String msg) { write(Log.VERBOSE, TAG, msg); }

    public static void v(String tag, String msg) { write(Log.VERBOSE, tag, msg); }

    /**
     * log, debug and logDebug write at DEBUG; info, print and printWithTag write at INFO; error
     * writes at ERROR.
     */
    public static void log(String msg) { d(msg); }

    public static void log(String tag, String msg) { d(tag, msg); }

    public static void debug(String msg) { d(msg); }

    public static void debug(String tag, String msg) { d(tag, msg); }

    public static void logDebug(String msg) { d(msg); }

    public static void info(String msg) { i(msg); }

    public static void info(String tag, String msg) { i(tag, msg); }

    public static void error(String msg) { e(msg); }

    public static void error(String tag, String msg) { e(tag, msg); }

    public static void print(String msg) { i(msg); }

    public static void printWithTag(String tag, String msg) { i(tag, msg); }
}
