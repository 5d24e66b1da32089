/*
 * A singleton in front of one private SharedPreferences file. Plain typed getters and setters
 * write through apply, and the base-settings entity is kept in the same file as JSON under
 * KEY_BASE_SETTING. setting() parses that JSON lazily and caches it, parsing again only when
 * prefs() returns a different object; setBaseSettingData replaces the cache and the stored copy
 * together. requestBaseSetting fetches the entity from the server, stores it on success, and
 * reports through finished to the per-call listener and to the two kept listeners. The typed
 * accessors at the end each read one key of the cached entity.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * App settings: plain values kept in SharedPreferences, and the site's base settings fetched from
 * the server (kept in the same store, so they survive a restart).
 */
public class AppConfig {

    /** Contacts picked for an @-mention while publishing, and their ids. */
    public static List<String> selectedContacts = new ArrayList<>();
    public static List<String> selectedContactIds = new ArrayList<>();
    public static boolean isAgreePrivacyPolicy;
    /**
     * Read once when the class loads, from the system resources, so it does not follow later
     * rotation or resizing.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private static final String PREFS = "app_config";
    private static final String KEY_BASE_SETTING = "base_setting";
    private static volatile AppConfig instance;

    /** Base-setting API on the app's server. */
    interface SettingApi {
        @GET("site/base-setting")
        Call<BaseEntity<BaseSettingDataEntity>> getBaseSetting();
    }

    /** Listener of setBaseSettingListener, told once the base settings are there. */
    public interface BaseSettingListener {
        void onBaseSettingSucceed(boolean success);
    }

    /**
     * The preferences object the cached setting was read from; setting() compares it by identity
     * to decide whether to parse again.
     */
    private SharedPreferences loadedFrom;
    /**
     * The cached entity; null means nothing is stored or it was cleared, which isBaseSettingLoaded
     * reports as not loaded.
     */
    private BaseSettingDataEntity setting;
    /**
     * Kept by setBaseSettingListener; finished tells it every later result.
     */
    private BaseSettingListener settingListener;
    /**
     * Kept by setOnBaseSettingListener; finished tells it every later result.
     */
    private config.BaseSettingListener onSettingListener;
    /**
     * True from the start of requestBaseSetting until onAfter; the set*Listener methods check it
     * so they don't start a second request.
     */
    private boolean requesting;

    /**
     * Double-checked locking over a volatile field, as in the other singletons.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /** Kotlin callers' short form of getInstance(). */
    public static AppConfig config() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        // Fetched on every call; Android returns the same object for one name within a process,
        // and setting() relies on that to avoid parsing again.
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- plain values ----

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public HashSet<String> getStringSet(String key, HashSet<String> defValue) {
        Set<String> set = prefs().getStringSet(key, null);
        // Copied because the set from SharedPreferences must not be modified; defValue itself is
        // returned as it is.
        return set == null ? defValue : new HashSet<>(set);
    }

    public void putStringSet(String key, Set<String> value) {
        // The stored copy no longer changes if the caller's set does; value must not be null,
        // since the HashSet copy constructor throws on it.
        prefs().edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    // ---- base settings ----

    /** The stored base settings (empty until the first successful request). */
    private synchronized BaseSettingDataEntity setting() {
        SharedPreferences prefs = prefs();
        // The first call, or a different preferences object, causes a parse; otherwise the cached
        // entity is returned without reading the stored JSON.
        if (prefs != loadedFrom) {
            loadedFrom = prefs;
            String json = prefs.getString(KEY_BASE_SETTING, null);
            setting = json == null ? null : JSON.parseObject(json, BaseSettingDataEntity.class);
        }
        // Callers get a fresh empty entity rather than null; that entity is not cached, so the
        // field stays null and the settings still count as not loaded.
        return setting == null ? new BaseSettingDataEntity() : setting;
    }

    public synchronized void setBaseSettingData(BaseSettingDataEntity data) {
        SharedPreferences prefs = prefs();
        // Set before the write, so the next setting() call trusts this value and does not parse
        // again.
        loadedFrom = prefs;
        setting = data;
        if (data == null) {
            // null removes the stored copy, so the settings also count as not loaded after a
            // restart.
            prefs.edit().remove(KEY_BASE_SETTING).apply();
        } else {
            prefs.edit().putString(KEY_BASE_SETTING, JSON.toJSONString(data)).apply();
        }
    }

    /**
     * Both this and getConfig return the cached entity, or a new empty one when nothing is stored.
     */
    public BaseSettingDataEntity getBaseSettingData() {
        return setting();
    }

    public BaseSettingDataEntity getConfig() {
        return setting();
    }

    public boolean isBaseSettingLoaded() {
        setting();
        // Calls setting() only to load the cache, then checks the field, because the return value
        // is never null.
        return setting != null;
    }

    /**
     * This and the next two methods are aliases of isBaseSettingLoaded.
     */
    public boolean isSettingsLoaded() {
        return isBaseSettingLoaded();
    }

    public boolean isSettingLoaded() {
        return isBaseSettingLoaded();
    }

    public boolean isBaseSettingReady() {
        return isBaseSettingLoaded();
    }

    /** Fetches the base settings from the server; listener (may be null) hears whether it worked. */
    public void requestBaseSetting(final config.BaseSettingListener listener) {
        // Set before enqueueing; only onAfter clears it.
        requesting = true;
        ApiClient.getInstance().create(SettingApi.class).getBaseSetting()
                .enqueue(new ApiCallback<BaseEntity<BaseSettingDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<BaseSettingDataEntity> response) {
                        // A success with no data stores an empty entity, so afterwards the
                        // settings count as loaded even though every key reads empty.
                        setBaseSettingData(response.getData() == null ? new BaseSettingDataEntity() : response.getData());
                        // The data is stored before any listener is told, so listeners that read
                        // the getters see the new values.
                        finished(listener, true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<BaseSettingDataEntity>> call, Throwable t, int httpCode) {
                        finished(listener, false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<BaseSettingDataEntity> response, int ret) {
                        // Replies routed to onOtherRet count as failures and leave the stored
                        // settings as they were.
                        finished(listener, false);
                    }

                    @Override
                    public void onAfter() {
                        requesting = false;
                    }
                });
    }

    /**
     * Tells the per-call listener first, then onSettingListener, then settingListener; a listener
     * that is also kept is told twice.
     */
    private void finished(config.BaseSettingListener listener, boolean success) {
        if (listener != null) {
            listener.onBaseSettingReceived(success);
        }
        if (onSettingListener != null) {
            onSettingListener.onBaseSettingReceived(success);
        }
        if (settingListener != null) {
            settingListener.onBaseSettingSucceed(success);
        }
    }

    /**
     * These four aliases always start a new request, even while one is running; only the
     * set*Listener methods check requesting.
     */
    public void requestBaseSettings(config.BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    public void requestSettings(config.BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    public void loadBaseSetting(config.BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    public void getBaseSetting(config.BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    /**
     * Keeps listener for every later base-setting result; when the settings are already there it
     * is told at once, else a request is started. null removes it.
     */
    public void setBaseSettingListener(final BaseSettingListener listener) {
        // Replaces any previous listener of this type; only one is kept at a time.
        settingListener = listener;
        if (listener == null) {
            return;
        }
        if (isBaseSettingLoaded()) {
            // Already loaded: told true now, and again on each later request result through
            // finished.
            listener.onBaseSettingSucceed(true);
        } else if (!requesting) {
            // Not loaded and nothing in flight: the request has no per-call listener, so the
            // result reaches this listener only through the kept field; if a request is already
            // running, nothing is started and that request's result is reported.
            requestBaseSetting(null);
        }
    }

    /** As setBaseSettingListener, for a config.BaseSettingListener. */
    public void setOnBaseSettingListener(final config.BaseSettingListener listener) {
        // Replaces any previous config.BaseSettingListener kept here, and then follows the same
        // three cases as setBaseSettingListener.
        onSettingListener = listener;
        if (listener == null) {
            return;
        }
        if (isBaseSettingLoaded()) {
            listener.onBaseSettingReceived(true);
        } else if (!requesting) {
            requestBaseSetting(null);
        }
    }

    /** The base settings hold per-user values (role, admin type...): drop them on login/logout. */
    public void clearUserCache() {
        // Clears both the cache and the stored JSON, so the settings count as not loaded until the
        // next successful request; the three methods below are aliases.
        setBaseSettingData(null);
    }

    public void clearLoginData() {
        clearUserCache();
    }

    public void resetOnLogin() {
        clearUserCache();
    }

    public void onLogout() {
        clearUserCache();
    }

    /**
     * Every int accessor below goes through here, so each reads the current cached entity, loading
     * it on first use.
     */
    private int num(String key) {
        return setting().getIntValue(key);
    }

    private String text(String key) {
        return setting().getString(key);
    }

    public List<String> getCredentials() {
        com.alibaba.fastjson.JSONArray list = setting().getJSONArray("credentials");
        // When the entity holds no array under that key, callers get null rather than an empty
        // list.
        return list == null ? null : list.toJavaList(String.class);
    }

    public boolean isX5Enabled() {
        // Only the value 1 selects X5; any other value of webview_type gives false.
        return num("webview_type") == 1;
    }

    /** The site's name for its coins; "" until the base settings name it (pages append to it). */
    public String getGoldName() { String name = text("gold_name"); return name == null ? "" : name; }
    /**
     * Unlike getGoldName, these string accessors pass on whatever the entity holds, which may be
     * null.
     */
    public String getCommentHint() { return text("comment_hint"); }
    public String getCountryCode() { return text("country_code"); }
    public String getCountryName() { return text("country_name"); }
    public String getDefaultCountry() { return text("default_country"); }
    public String getDefaultMobilePrefix() { return text("default_mobile_prefix"); }
    public String getReplyPlaceholder() { return text("reply_placeholder"); }
    public String getReplyHint() { return text("reply_hint"); }
    public String getReplyClosedText() { return text("reply_closed_text"); }
    public String getClearWalletUrl() { return text("clear_wallet_url"); }
    public String getWxAccount() { return text("wx_account"); }
    public String getWxQrCodeUrl() { return text("wx_qrcode_url"); }
    public String getWebKey() { return text("web_key"); }
    public String getWebHost() { return text("web_host"); }
    public String getSiteUrl() { return text("site_url"); }
    public String getSiteDomain() { return text("site_domain"); }
    public String getBaseUrl() { return text("base_url"); }
    public String getScoreUnit() { return text("score_unit"); }
    public String getPrivateChatLimitTip() { return text("private_chat_limit_tip"); }
    public String getPostTips() { return text("post_tips"); }
    public String getMatchmakerNickname() { return text("matchmaker_nickname"); }
    public String getMatchmakerAvatar() { return text("matchmaker_avatar"); }
    public String getDefaultPublishFid() { return text("default_publish_fid"); }
    public String getSearchUrl() { return text("search_url"); }

    /**
     * Each of these reads its key again on every call, so a clearUserCache shows up in the very
     * next read.
     */
    public int getCountryMode() { return num("country_mode"); }
    public int getOpenCountry() { return num("open_country"); }
    public int getRegisterType() { return num("register_type"); }
    public int getRegistSetting() { return num("regist_setting"); }
    public int getLoginMode() { return num("login_mode"); }
    public int getPhoneLogin() { return num("phone_login"); }
    public int getHideForgetPassword() { return num("hide_forget_password"); }
    public int getAccountType() { return num("account_type"); }
    public int getBindPhoneMode() { return num("bind_phone_mode"); }
    public int getAdminType() { return num("admin_type"); }
    public int getRole() { return num("role"); }
    public int getShowAuthor() { return num("show_author"); }
    public int getPublishPageVersion() { return num("publish_page_version"); }
    public int getPublishTypeMode() { return num("publish_type_mode"); }
    public int getPublishEntranceType() { return num("publish_entrance_type"); }
    public int getForumTitleMode() { return num("forum_title_mode"); }
    public int getForumPublishMode() { return num("forum_publish_mode"); }
    public int getEditCanSwitchForum() { return num("edit_can_switch_forum"); }
    public int getTitleRequired() { return num("title_required"); }
    public int getMaxImageCount() { return num("max_image_count"); }
    public int getDefaultFid() { return num("default_fid"); }
    public int getMeetFilterSwitch() { return num("meet_filter_switch"); }
    public int getDatingMode() { return num("dating_mode"); }
    public int getDatingHomeStyle() { return num("dating_home_style"); }
    public int getSayHiMode() { return num("say_hi_mode"); }
    public int getMatchmakerType() { return num("matchmaker_type"); }
    public int getMatchmakerUid() { return num("matchmaker_uid"); }
    public int getHideRewardFlag() { return num("hide_reward_flag"); }
    public int getCloseGift() { return num("close_gift"); }
    public int getEnterpriseStatus() { return num("enterprise_status"); }
    public int getEnterpriseFlag() { return num("enterprise_flag"); }
    public int getWebViewType() { return num("webview_type"); }
    /**
     * An alias of getWebViewType, reading the same webview_type key.
     */
    public int getWebviewType() { return getWebViewType(); }
    public int getUseHttpDns() { return num("use_http_dns"); }
    public int getReportSwitch() { return num("report_switch"); }
    public int getAppendSwitch() { return num("append_switch"); }
    public int getShareRedPointSwitch() { return num("share_red_point_switch"); }
    public int getPrivateChatLimit() { return num("private_chat_limit"); }
    public int getSearchMode() { return num("search_mode"); }
    public int getPublishMode() { return num("publish_mode"); }
}
