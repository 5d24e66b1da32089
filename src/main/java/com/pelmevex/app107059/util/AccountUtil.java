package com.pelmevex.app107059.util;

import android.content.Context;
import android.text.TextUtils;

import com.quadalio.qfim.core.QfImClient;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import account.UserManager;
import dao.UserLoginDao;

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
        callback.onStart();
        QfImClient.INSTANCE.connect();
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
            UserManager.getInstance().logout();
        } catch (RuntimeException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        callback.onSuccess();
    }
}
