package com.pelmevex.app107059.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app107059.MyApplication;
import com.qianfanyun.base.entity.event.LoginEvent;

import com.quadalio.qfim.core.QfImClient;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import account.UserManager;
import dao.UserLoginDao;
import statistics.StatisticsTracker;
import storage.KeyValueStore;

/**
 * The accounts saved on this device and the logged-in session: save, find, log out.
 */
public class AccountUtil {

    public interface LoginCallback {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    /** The same steps, as the account screen names them. */
    public interface LogoutCallback extends LoginCallback {
    }

    public static List<UserLoginEntity> getAccounts() {
        return UserLoginDao.getInstance().loadAll();
    }

    public static UserLoginEntity findAccount(int uid) {
        for (UserLoginEntity entity : getAccounts()) {
            if (entity.getUid() == uid) {
                return entity;
            }
        }
        return null;
    }

    public static void saveAccount(UserDataEntity user) {
        UserLoginEntity old = findAccount(user.getUser_id());
        // Saving again keeps the stored password. An account not saved before gets none.
        saveAccount(user, old == null ? null : old.getPassword());
    }

    /** Saves the account with the password it was signed up or in with. */
    public static void saveAccount(UserDataEntity user, String password) {
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(user.getUser_id());
        entity.setUsername(user.getUsername());
        entity.setAvatar(user.getAvatar());
        entity.setPassword(password);
        UserLoginDao.getInstance().save(entity);
    }

    /** Keeps user as the logged-in session's record. */
    public static void saveUser(UserDataEntity user) {
        UserManager.getInstance().saveUserData(user);
    }

    /** Signs the session into the IM service. */
    public static void login(LoginCallback callback) {
        // Callbacks run on the caller's thread in this order: onStart, then either onSuccess or
        // onFailure.
        callback.onStart();
        QfImClient.INSTANCE.connect();
        // Success means the client is connected by the time connect() returns. A connection that
        // comes later still reports failure.
        if (QfImClient.INSTANCE.isConnected()) {
            callback.onSuccess();
        } else {
            callback.onFailure("IM not connected");
        }
    }

    /** Forgets the saved account of uid. */
    public static void clearAccountData(int uid) {
        UserLoginEntity entity = findAccount(uid);
        if (entity != null) {
            UserLoginDao.getInstance().delete(entity);
        }
    }

    /** Stores the new avatar in the session and in the saved account. */
    public static void saveAvatar(int isAvatarVerify, String avatar) {
        UserDataEntity user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        user.setAvatar(avatar);
        UserManager.getInstance().saveUserData(user);
        // Only an account already in the saved list is updated, so this never adds a new one.
        if (findAccount(user.getUser_id()) != null) {
            saveAccount(user);
        }
    }

    /** Whether the logged-in user has a phone number on record. */
    public static boolean isPhoneVerified(Context context) {
        return !TextUtils.isEmpty(UserManager.getInstance().getPhone());
    }

    /** Ends the session on this device. */
    public static void logout(LoginCallback callback) {
        callback.onStart();
        try {
            // A RuntimeException from logout reports failure and skips onSuccess.
            UserManager.getInstance().logout();
        } catch (RuntimeException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    /** The saved accounts for the login page's list, newest first. */
    public static List<UserLoginEntity> getLoginHistory() {
        return getAccounts();
    }

    public static void removeLoginHistory(int uid) {
        clearAccountData(uid);
    }

    /** A saved account is invalid when it is gone or holds no password to sign in with. */
    public static boolean isAccountInvalid(int uid) {
        UserLoginEntity entity = findAccount(uid);
        // An account saved with no password, such as one from a one-click phone sign-up, counts as
        // invalid.
        return entity == null || TextUtils.isEmpty(entity.getPassword());
    }

    /** True (with a note) when the user named username is the one logged in already. */
    public static boolean isAccountBlocked(Context context, String username) {
        // A null username never matches.
        if (UserManager.getInstance().isLogin() && username != null && username.equals(UserManager.getInstance().getUserName())) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** True (with a note) when the user of this phone is the one logged in already. */
    public static boolean isLoginIntercepted(Context context, String phone) {
        if (UserManager.getInstance().isLogin() && phone != null && phone.equals(UserManager.getInstance().getPhone())) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** True (with a note) when someone is logged in. */
    public static boolean isLoggedIn(Context context) {
        if (UserManager.getInstance().isLogin()) {
            Toast.makeText(context, "您已登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static void loginIm(LoginCallback callback) {
        login(callback);
    }

    /** Saves the account with the password it logged in with. */
    public static void saveLoginInfo(UserDataEntity user, String password) {
        saveAccount(user, password);
    }

    public static void saveUserInfo(UserDataEntity user) {
        saveUser(user);
    }

    public static void saveLoginUser(UserDataEntity user) {
        saveUser(user);
    }

    public static void saveUserData(UserDataEntity user) {
        saveUser(user);
    }

    /** Saves an account signed up by phone (one-click): it has no password to keep. */
    public static void saveLoginAccount(UserDataEntity user, String phone) {
        // phone is not stored. The old password, if any, is kept.
        saveAccount(user);
    }

    public static void updateUserInfo(UserDataEntity user) {
        saveUser(user);
    }

    /** The session's third-party login type (null: user name and password). */
    public static void saveLoginType(String type, int uid) {
        UserDataEntity user = UserManager.getInstance().getCurrentUser();
        // Only the logged-in user's record changes; any other uid is ignored.
        if (user != null && user.getUser_id() == uid) {
            user.setThird_login_type(type);
            UserManager.getInstance().saveUserData(user);
        }
    }

    public static void saveThirdLoginType(String type, int uid) {
        saveLoginType(type, uid);
    }

    /** Keeps user as the session, with the platform ids it came in with. */
    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        user.setThird_login_type(type);
        saveUser(user);
        // Stored as "type|openId|unionId" under third_login_<uid>, e.g. "wx|o1|u1" under
        // third_login_1024. A null part is written as "null".
        KeyValueStore.getInstance().putString(THIRD_LOGIN_KEY + user.getUser_id(), type + "|" + openId + "|" + unionId);
    }

    public static void saveUserData(UserDataEntity user, String type, String openId, String unionId) {
        saveThirdLoginInfo(user, type, openId, unionId);
    }

    /** True when the logged-in user is the one these platform ids signed in before: nothing to do. */
    public static boolean tryLocalLogin(Context context, String openId, String unionId, String type) {
        UserManager manager = UserManager.getInstance();
        // The whole string must match, so a different type, openId, unionId or logged-in uid all
        // answer false.
        return manager.isLogin() && (type + "|" + openId + "|" + unionId)
                .equals(KeyValueStore.getInstance().getString(THIRD_LOGIN_KEY + manager.getUid(), null));
    }

    /**
     * Renaming this prefix would strand every value saved under the old one.
     */
    private static final String THIRD_LOGIN_KEY = "third_login_";

    /** Records how uid logged in. */
    public static void trackLogin(String way, int uid) {
        // The uid is passed as text in both of the first two places.
        StatisticsTracker.getInstance().track("" + uid, "" + uid, way, 0, "login");
    }

    /** Keeps user as the session and tells the pages. */
    public static void handleLoginSuccess(UserDataEntity user) {
        // The user is saved before LoginEvent goes out, so pages reacting to it read the new user.
        saveUser(user);
        MyApplication.getBus().post(new LoginEvent());
    }
}
