/*
 * Keeps one instance for the whole process, reached through getInstance. init stores the host,
 * uid, device token, version and key for reporting; they stay null until init runs, and a later
 * init overwrites them.
 */
package com.qianfanyidong.bury_point;

import android.content.Context;

/**
 * 埋点：记录上报用的站点、用户和设备信息
 */
public class BuryPointManager {
    private static final BuryPointManager INSTANCE = new BuryPointManager();
    private String host;
    private String uid;
    private String deviceToken;
    private String version;
    private String secretKey;

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String uid, String deviceToken, String version, String secretKey) {
        this.host = host;
        this.uid = uid;
        this.deviceToken = deviceToken;
        this.version = version;
        this.secretKey = secretKey;
    }
}
