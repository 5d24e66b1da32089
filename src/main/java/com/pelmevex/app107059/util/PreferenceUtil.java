/*
 * Keeps small local settings in one private SharedPreferences file, named preference_util, reached
 * through the single INSTANCE. Each getter reads a fixed key with its own default: true, 0, "" or
 * false. Each setter writes one key with apply().
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.SharedPreferences;

import config.AppContext;

/**
 * 本地设置：字体大小、主题、全局广告的展示记录、帖子分享的记录
 */
public class PreferenceUtil {
    private static final PreferenceUtil INSTANCE = new PreferenceUtil();

    public static PreferenceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call rather than held in a field, so it needs AppContext.get() to return a
     * context by the time of the first read. The framework reuses one instance per file name.
     */
    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("preference_util", Context.MODE_PRIVATE);
    }

    public float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    /** Whether the Pai square shows its publish button (shown unless set off). */
    public boolean getShowPublishEntry() {
        return prefs().getBoolean("show_publish_entry", true);
    }

    public int getThemeIndex() {
        return prefs().getInt("theme_index", 0);
    }

    /** 上次展示全局广告的日期(yyyy-MM-dd) */
    public String getGlobalAdDate() {
        return prefs().getString("global_ad_date", "");
    }

    public void setGlobalAdDate(String date) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later get returns the new value straight away.
        prefs().edit().putString("global_ad_date", date).apply();
    }

    public boolean isGlobalAdShown() {
        return prefs().getBoolean("global_ad_shown", false);
    }

    public void setGlobalAdShown(boolean shown) {
        prefs().edit().putBoolean("global_ad_shown", shown).apply();
    }

    public void setPostAuthorId(int authorId) {
        prefs().edit().putInt("post_author_id", authorId).apply();
    }

    public boolean isShareClicked() {
        return prefs().getBoolean("share_clicked", false);
    }

    public void setShareClicked(boolean clicked) {
        prefs().edit().putBoolean("share_clicked", clicked).apply();
    }
}
