package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Steps shared by the login screens once the server accepted a user.
 */
public class LoginHelper {

    /** Keeps the user as the logged-in session; loginType names how they came in. */
    public static void handleLoginSuccess(Context context, UserDataEntity user, String loginType) {
        // Saving the user is the whole step; loginType is passed on as given.
        UserDataUtil.saveUserData(context, user, loginType);
    }
}
