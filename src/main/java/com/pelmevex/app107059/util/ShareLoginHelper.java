/*
 * Builds a ThirdLoginHelper from a ShareSDK platform name instead of a SHARE_MEDIA value. login
 * and release pass straight to the inherited startAuthorize and cancel.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 三方登录 by the ShareSDK platform name (QQ, SinaWeibo, Wechat): the login of ThirdLoginHelper.
 */
public class ShareLoginHelper extends ThirdLoginHelper {

    public ShareLoginHelper(String platformName, Context context, boolean needAuth, Activity activity) {
        super(toShareMedia(platformName), context, needAuth, activity);
    }

    private static SHARE_MEDIA toShareMedia(String platformName) {
        if (Wechat.NAME.equals(platformName)) {
            return SHARE_MEDIA.WEIXIN;
        }
        // Only the Wechat and SinaWeibo names are matched. Any other string, including null, falls
        // through to QQ.
        return SinaWeibo.NAME.equals(platformName) ? SHARE_MEDIA.SINA : SHARE_MEDIA.QQ;
    }

    public void login() {
        startAuthorize();
    }

    public void release() {
        cancel();
    }
}
