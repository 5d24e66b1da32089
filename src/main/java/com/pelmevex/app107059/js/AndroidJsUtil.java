/*
 * Reads the scripts injected into web pages from files under assets/js, one getter per script, all
 * through read.
 */
package com.pelmevex.app107059.js;

import android.content.Context;

import com.pelmevex.app107059.util.ScreenUtil;

/**
 * 注入网页的js脚本，放在assets/js下
 */
public class AndroidJsUtil {

    public static String getAndroidJs(Context context) {
        return read(context, "js/android.js");
    }

    public static String getAndroidWapJs(Context context) {
        return read(context, "js/android_wap.js");
    }

    public static String getAndroidVideoJs(Context context) {
        return read(context, "js/android_video.js");
    }

    /** The debug console (vConsole) is not shipped with the app. */
    public static String getVConsoleJs() {
        return "";
    }

    /**
     * Every asset path is relative to the assets root, for example "js/android.js", and
     * ScreenUtil.readAssetFile returns its text.
     */
    static String read(Context context, String asset) {
        return ScreenUtil.readAssetFile(context, asset);
    }
}
