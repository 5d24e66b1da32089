package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Keeps the user a third-party login returned as the logged-in session.
 */
public class UserDataUtils {

    /** platType: "qq", "wechat" or "sina". */
    public static void saveThirdLoginData(Context context, UserDataEntity user, String platType) {
        // The platform name goes in as the login type, so third-party logins take the same save
        // path.
        UserDataUtil.saveUserData(context, user, platType);
    }
}
