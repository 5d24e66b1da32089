package com.qianfanyun.base.util;

import android.content.Context;

import config.AppConfig;
import lib.app.main.util.AdStatistics;

/**
 * Ad clicks: reportAdClick tells the app's server, add*Click counts them on the device.
 */
public class AdStatUtil {

    public static void reportAdClick(Context context, int adType, String position, String adId) {
        AdStatistics.reportClick(context, adType, position, adId);
    }

    public static void addAdClick(int adId, String position, String title) {
        AdStatistics.recordClick(adId, position, title);
    }

    /** Third-party ads have text ids. */
    public static void addThirdAdClick(String adId, String position, String title) {
        // There is one counter per position and ad id, e.g. position "home" and id "a1" give
        // "third_ad_click_home_a1".
        String key = "third_ad_click_" + position + "_" + adId;
        // The count is read, raised by one and written back; a missing key starts at 0.
        AppConfig.getInstance().putInt(key, AppConfig.getInstance().getInt(key, 0) + 1);
    }
}
