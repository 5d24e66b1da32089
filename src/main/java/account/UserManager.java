/*
 * Keeps the logged-in user's record as JSON in a private SharedPreferences file and caches the
 * parsed entity in one lazily created, process-wide instance. Every read goes through user(),
 * which parses the stored JSON only when the cache is stale. Every write goes through
 * saveUserData, which updates the cache and the store together. The field setters change the
 * cached entity and then save it. The logout-style methods all remove the record.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import config.AppContext;

/**
 * The logged-in user's session, kept in SharedPreferences as the saved UserDataEntity.
 */
public class UserManager {

    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UserManager instance;

    /**
     * Marks the preferences object the cached user came from; null means the cache is stale.
     */
    private SharedPreferences loadedFrom;
    /**
     * The parsed entity, shared with every caller of getUserInfo, so changes made by the setters
     * are visible through it.
     */
    private UserDataEntity user;

    public static UserManager getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved user, or null when nobody is logged in. */
    private synchronized UserDataEntity user() {
        SharedPreferences prefs = prefs();
        // Compares by identity, so the JSON is parsed again only after reload clears loadedFrom or
        // a different preferences object is returned.
        if (prefs != loadedFrom) {
            loadedFrom = prefs;
            String json = prefs.getString(KEY_USER, null);
            // With no stored key the cache holds null, which the getters turn into 0 or "".
            user = json == null ? null : JSON.parseObject(json, UserDataEntity.class);
        }
        return user;
    }

    /** Drops the record held in memory; the next read takes it from the store again. */
    public synchronized void reload() {
        // The cached entity is kept until the next user() call replaces it.
        loadedFrom = null;
    }

    /** Stores entity as the logged-in user. */
    public synchronized void saveUserData(UserDataEntity entity) {
        SharedPreferences prefs = prefs();
        // Marks the cache as fresh, so the next read returns this entity without parsing it again.
        loadedFrom = prefs;
        user = entity;
        if (entity == null) {
            // apply() writes to disk in the background; the in-memory value is already updated, so
            // reads in this process see the change at once.
            prefs.edit().remove(KEY_USER).apply();
        } else {
            prefs.edit().putString(KEY_USER, JSON.toJSONString(entity)).apply();
        }
    }

    public void saveGender(int gender) {
        UserDataEntity u = user();
        // Does nothing when nobody is logged in; otherwise it changes the cached object in place
        // and then saves it.
        if (u != null) {
            u.setGender(gender);
            saveUserData(u);
        }
    }

    public void saveBirthday(String birthday) {
        UserDataEntity u = user();
        if (u != null) {
            u.setBirthday(birthday);
            saveUserData(u);
        }
    }

    public void clearUserInfo() {
        // A null entity removes the key, so the next user() finds no JSON and caches null.
        saveUserData(null);
    }

    public void clearUser() {
        clearUserInfo();
    }

    public void logout() {
        clearUserInfo();
    }

    /** A new login is starting: nothing of the previous account's session is kept. */
    public void onUserLogin() {
        clearUserInfo();
    }

    public boolean isLogin() {
        UserDataEntity u = user();
        // A saved entity whose id is 0 still counts as logged out; for example, user_id 0 makes
        // isLogin false while getUserInfo returns the entity.
        return u != null && u.getUser_id() > 0;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean hasLogin() {
        return isLogin();
    }

    public UserDataEntity getUserInfo() {
        return user();
    }

    public UserDataEntity getCurrentUser() {
        return user();
    }

    /** The user's id, 0 when nobody is logged in. */
    public int getUid() {
        UserDataEntity u = user();
        // The 0 returned here is the same value isLogin treats as logged out.
        return u == null ? 0 : u.getUser_id();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUserName() {
        UserDataEntity u = user();
        return u == null ? "" : u.getUsername();
    }

    public String getNickname() {
        return getUserName();
    }

    public String getAvatar() {
        UserDataEntity u = user();
        return u == null ? "" : u.getAvatar();
    }

    public String getFaceUrl() {
        return getAvatar();
    }

    /** Kotlin's `faceurl`. */
    public String getFaceurl() {
        return getAvatar();
    }

    public String getPhone() {
        UserDataEntity u = user();
        return u == null ? "" : u.getPhone();
    }

    public int getGender() {
        UserDataEntity u = user();
        return u == null ? 0 : u.getGender();
    }

    public String getToken() {
        UserDataEntity u = user();
        return u == null ? "" : u.getToken();
    }

    public String getImId() {
        UserDataEntity u = user();
        return u == null ? "" : u.getIm_username();
    }

    public String getImPassword() {
        UserDataEntity u = user();
        return u == null ? "" : u.getIm_password();
    }

    public String getImToken() {
        UserDataEntity u = user();
        return u == null ? "" : u.getIm_token();
    }

    public int getVipStatus() {
        UserDataEntity u = user();
        return u == null ? 0 : u.getVip();
    }

    public String getUserTag() {
        UserDataEntity u = user();
        return u == null ? "" : u.getTag();
    }

    public boolean isZhiBuMember() {
        UserDataEntity u = user();
        // Only the exact value 1 counts; 0, 2 or any other value gives false.
        return u != null && u.getIs_zhibu_member() == 1;
    }

    public boolean isThirdPartyLogin() {
        UserDataEntity u = user();
        // Both a null and an empty login type count as a normal login.
        return u != null && u.getThird_login_type() != null && !u.getThird_login_type().isEmpty();
    }
}
