package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

/**
 * Ways from the login pages to sign-up and password recovery.
 */
public class RegisterUtil {

    /** Sign-up may start with the carrier one-click page when the device supports it. */
    public static boolean canOneClickRegister(Context context) {
        // OneClickLoginUtil alone decides this. The context is only passed on to it.
        return OneClickLoginUtil.isAvailable(context);
    }

    /** Opens the find-password page. */
    public static void startForgetPassword(Context context) {
        // The activity starts from the context given, as is, with no intent flags added.
        context.startActivity(new Intent(context, com.pelmevex.app107059.activity.Setting.FindPasswordActivity.class));
    }
}
