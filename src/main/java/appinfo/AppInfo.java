/*
 * Holds the site id and the User-Agent text for requests as static fields. init sets both, and
 * initSdk raises sdkInited. Until init runs, siteId stays 0 and userAgent stays empty.
 */
package appinfo;

import android.os.Build;

/**
 * 应用信息：站点id和请求用的User-Agent，启动时由MyApplication设置
 */
public class AppInfo {
    public static int siteId;
    public static String userAgent = "";
    public static boolean sdkInited;

    public static void init(String appNamePinyin, String appName, String versionName, int site, String versionCode,
                            String branch, String commtid, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey, String keyLeft,
                            String keyRight, String wxAppId, int iconRes, boolean openGdt, int styleId,
                            String channel, String market) {
        siteId = site;
        // The agent is built from the pinyin name, version, OS release, model and channel. For
        // example, demo, 1.0, release 13, model M1 and channel main give demo/1.0 (Android 13; M1;
        // main).
        userAgent = appNamePinyin + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + "; " + channel + ")";
    }

    /** 同意隐私协议后可以初始化第三方SDK */
    public static void initSdk() {
        sdkInited = true;
    }
}
