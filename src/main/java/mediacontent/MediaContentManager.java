/*
 * One shared instance stores the appId and siteId passed to init. All other init arguments,
 * including the privacy flag, are ignored.
 */
package mediacontent;

import android.app.Application;

/**
 * 媒体内容SDK：此处没有该SDK，只记录初始化参数
 */
public class MediaContentManager {
    private static final MediaContentManager INSTANCE = new MediaContentManager();
    private String appId;
    private String siteId;

    public static MediaContentManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, boolean privacyAgreed, String siteId, String appName,
                     boolean debug, String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.siteId = siteId;
    }
}
