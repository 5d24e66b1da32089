/*
 * Keeps only the ad app id; isInited reports whether init received a non-empty one.
 */
package com.qianfanyun.base.util;

import android.content.Context;

/**
 * 广点通广告：此处没有广告SDK，只记录appId
 */
public class GdtHelper {
    private static String appId = "";

    public static void init(Context context, String gdtAppId) {
        // Null becomes empty, so isInited stays false.
        appId = gdtAppId == null ? "" : gdtAppId;
    }

    public static boolean isInited() {
        return !appId.isEmpty();
    }
}
