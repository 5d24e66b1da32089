package com.qianfanyun.base.util;

import android.content.Context;

import config.AppConfig;

/**
 * The site's login options from the base settings.
 */
public class LoginConfigUtil {

    /** phone_login 1: the password page offers the phone (one-click) login page. */
    public static boolean isPhoneLoginEnabled(Context context) {
        return AppConfig.getInstance().getPhoneLogin() == 1;
    }

    /** Shown unless the site hides it (hide_forget_password 1). */
    public static boolean isForgetPasswordVisible(Context context) {
        // Any value other than 1 keeps the link visible.
        return AppConfig.getInstance().getHideForgetPassword() != 1;
    }

    public static void openForgetPassword(Context context) {
        // The forget-password flow is RegisterUtil's.
        RegisterUtil.startForgetPassword(context);
    }
}
