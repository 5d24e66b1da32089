package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;

/**
 * Keeps the user the server returned after signing in or up as the logged-in session.
 */
public class UserDataUtil {

    /** loginType: how the user came in ("phone", "password"...). */
    public static void saveUserData(Context context, UserDataEntity user, String loginType) {
        // Only the user entity goes to UserManager. The context and login type are not handed on.
        UserManager.getInstance().saveUserData(user);
    }

    public static void saveUser(Context context, UserDataEntity user, String loginType) {
        // Behaves exactly like saveUserData.
        saveUserData(context, user, loginType);
    }
}
