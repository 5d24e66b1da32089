package com.pelmevex.app107059.util;

import android.os.Build;

/**
 * Values sent along with list requests.
 */
public class ValueUtils {
    public static final ValueUtils INSTANCE = new ValueUtils();
    /**
     * Companion and INSTANCE are the same object.
     */
    public static final ValueUtils Companion = INSTANCE;

    /** The device's model and system version, e.g. "Pixel 5|35". */
    public String getRequestExtra() {
        return Build.MODEL + "|" + Build.VERSION.SDK_INT;
    }

    public String getExtraParam() {
        return getRequestExtra();
    }

    /**
     * getExtraParam and getValue return the same string as getRequestExtra.
     */
    public String getValue() {
        return getRequestExtra();
    }
}
