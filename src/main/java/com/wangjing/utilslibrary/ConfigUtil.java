package com.wangjing.utilslibrary;

/**
 * The app's build switches (string resources holding "true"/"false").
 */
public class ConfigUtil {

    /**
     * Uses ResourceUtil.getBoolean, so a bool resource works here as well as a string resource.
     */
    public static boolean isEnabled(int resId) {
        return ResourceUtil.getBoolean(resId);
    }
}
