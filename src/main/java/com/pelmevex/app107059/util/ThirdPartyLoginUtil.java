/*
 * Maps each login entry point to a SHARE_MEDIA value and runs one shared path. That path builds a
 * ThirdLoginHelper with needAuth false, passes the finishOnLogin choice to it, and starts
 * authorization. No helper is kept, so each call starts a separate login.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Starts a QQ, Weibo or WeChat login from a login page; finishOnLogin closes the page once done.
 */
public class ThirdPartyLoginUtil {

    public static void loginByQq(Context context, Activity activity, boolean finishOnLogin) {
        login(SHARE_MEDIA.QQ, context, activity, finishOnLogin);
    }

    public static void loginByWeibo(Context context, Activity activity, boolean finishOnLogin) {
        login(SHARE_MEDIA.SINA, context, activity, finishOnLogin);
    }

    public static void loginByWechat(Context context, Activity activity, boolean finishOnLogin) {
        login(SHARE_MEDIA.WEIXIN, context, activity, finishOnLogin);
    }

    private static void login(SHARE_MEDIA media, Context context, Activity activity, boolean finishOnLogin) {
        ThirdLoginHelper helper = new ThirdLoginHelper(media, context, false, activity);
        // Set before startAuthorize, so the choice is already in place when authorization begins.
        helper.setFinishOnLogin(finishOnLogin);
        helper.startAuthorize();
    }
}
