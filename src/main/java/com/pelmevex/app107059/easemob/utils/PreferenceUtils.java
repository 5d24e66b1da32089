/*
 * Wraps one private SharedPreferences file in a process-wide singleton. init builds the instance,
 * and calling it again replaces it. getInstance throws IllegalStateException until init has run.
 * Every value is read with a fixed key and a fixed default. Only six flags have setters here, all
 * writing through put; the other values are only read.
 */
package com.pelmevex.app107059.easemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM settings kept in SharedPreferences; init(context) must run before getInstance().
 */
public class PreferenceUtils {
    private static final String PREFS_NAME = "easemob_settings";
    /**
     * Set only by init; stays null until then.
     */
    private static PreferenceUtils instance;

    private final SharedPreferences prefs;

    private PreferenceUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Keeping the application context rather than the caller's means the static instance never
        // holds on to a short-lived Activity.
        instance = new PreferenceUtils(context.getApplicationContext());
    }

    public static PreferenceUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PreferenceUtils.init(context) not called");
        }
        return instance;
    }

    private void put(String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // getter called right after a setter therefore sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getCurrentUsername() {
        // Returns null when the key was never stored.
        return prefs.getString("current_username", null);
    }

    public void setPlayToneOn(boolean on) {
        put("play_tone_on", on);
    }

    public boolean isPlayToneOn() {
        // The tone, vibrate, speaker and notification flags default to true when their key is
        // absent.
        return prefs.getBoolean("play_tone_on", true);
    }

    public void setVibrateOn(boolean on) {
        put("vibrate_on", on);
    }

    public boolean isVibrateOn() {
        return prefs.getBoolean("vibrate_on", true);
    }

    public void setSpeakerOn(boolean on) {
        put("speaker_on", on);
    }

    public boolean isSpeakerOn() {
        return prefs.getBoolean("speaker_on", true);
    }

    public void setNotificationOn(boolean on) {
        put("notification_on", on);
    }

    public boolean isNotificationOn() {
        return prefs.getBoolean("notification_on", true);
    }

    public void setDisabledGroupsOn(boolean on) {
        put("disabled_groups_on", on);
    }

    public boolean isDisabledGroupsOn() {
        // The two disabled flags default to false, so nothing counts as disabled until it is set.
        return prefs.getBoolean("disabled_groups_on", false);
    }

    public void setDisabledIdsOn(boolean on) {
        put("disabled_ids_on", on);
    }

    public boolean isDisabledIdsOn() {
        return prefs.getBoolean("disabled_ids_on", false);
    }

    /**
     * Read-only here, with no setter in this class. It defaults to true, as do group receive and
     * allow chat room.
     */
    public boolean isVibrateAndPlayToneOn() {
        return prefs.getBoolean("vibrate_and_play_tone_on", true);
    }

    public boolean isMsgRoamingOn() {
        return prefs.getBoolean("msg_roaming_on", false);
    }

    public boolean isGroupReceiveOn() {
        return prefs.getBoolean("group_receive_on", true);
    }

    public boolean isAllowChatRoomOn() {
        return prefs.getBoolean("allow_chat_room_on", true);
    }

    /**
     * The app key, app secret and push token return null when their key was never stored.
     */
    public String getAppKey() {
        return prefs.getString("app_key", null);
    }

    public String getAppSecret() {
        return prefs.getString("app_secret", null);
    }

    /**
     * The logged-in and initialized flags default to false.
     */
    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public boolean isInitialized() {
        return prefs.getBoolean("initialized", false);
    }

    public String getPushToken() {
        return prefs.getString("push_token", null);
    }
}
