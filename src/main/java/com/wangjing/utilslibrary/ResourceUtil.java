package com.wangjing.utilslibrary;

import android.content.res.Resources;

/**
 * Reads app resources without a Context at hand (uses the application context).
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return ActivityJumper.getAppContext().getString(resId);
    }

    /** A bool resource, or a string resource holding "true"/"false". */
    public static boolean getBoolean(int resId) {
        Resources res = ActivityJumper.getAppContext().getResources();
        // Any type other than bool is read as a string: " TRUE " gives true, because parsing trims
        // and ignores case, while "yes" gives false.
        if ("bool".equals(res.getResourceTypeName(resId))) {
            return res.getBoolean(resId);
        }
        return Boolean.parseBoolean(res.getString(resId).trim());
    }
}
