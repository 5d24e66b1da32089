/*
 * An eagerly created singleton that stores only the app id and site id passed to init; the other
 * init arguments are not kept.
 */
package csjcontent;

import android.app.Application;

/**
 * 穿山甲内容SDK：此处没有该SDK，只记录初始化参数
 */
public class CsjContentManager {
    private static final CsjContentManager INSTANCE = new CsjContentManager();
    private String appId;
    private String siteId;

    public static CsjContentManager getInstance() {
        return INSTANCE;
    }

    /**
     * A second call overwrites both stored ids.
     */
    public void init(Application application, String appId, boolean privacyAgreed, String siteId, String appName,
                     boolean debug, String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.siteId = siteId;
    }
}
