/*
 * Reads app settings from AppConfig, each with a default for when its key is absent.
 */
package settings;

import config.AppConfig;

/**
 * 应用设置：隐私协议是否已同意，开屏广告开关与间隔，通知账号
 */
public class AppSettings {
    /** 用户已同意隐私协议(启动时从AppConfig读出) */
    public static boolean privacyAgreed;

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** 通知消息的发送账号 */
    public String getNoticeUid() {
        // An empty string when notice_uid is unset.
        return AppConfig.getInstance().getString("notice_uid", "");
    }

    /** 回到前台时的开屏广告开关，1为开 */
    public int getStartAdSwitch() {
        // 0, off, when unset; only 1 means on.
        return AppConfig.getInstance().getInt("start_ad_switch", 0);
    }

    /** 回到前台展示开屏广告的最短后台时间(秒) */
    public long getStartAdInterval() {
        // 0 seconds when unset.
        return AppConfig.getInstance().getLong("start_ad_interval", 0L);
    }
}
