/*
 * Turns in-app links into screens, mostly by handing the link to UrlRouter. jump builds the Intent
 * itself and starts it, and the jumpWith helpers pack fid, sid and tag details into a Bundle
 * before calling jump. It also gives callers the signed-in uid, the hashed device key and the
 * channel name.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qianfanyun.base.util.DeviceInfo;

import account.UserManager;
import crypto.CryptoUtil;

/**
 * 按链接打开页面(路由的实现)
 */
public class ActivityNavigator {

    public static void openUrl(Context context, String url, boolean isGoToMain) {
        UrlRouter.openUrlWithOptions(context, url, false, null, isGoToMain);
    }

    public static void openLink(Context context, String url, boolean isGoToMain) {
        openUrl(context, url, isGoToMain);
    }

    /** The device key, hashed (handed to pages instead of the raw key). */
    public static String getHashedDeviceId() {
        return CryptoUtil.hash(DeviceInfo.getDeviceKey());
    }

    public static void openPublishChecked(Context context, int sid) {
        UrlRouter.openPublishChecked(context, sid);
    }

    public static int getUid() {
        return UserManager.getInstance().getUid();
    }

    /**
     * 打开链接对应的页面，返回打开用的Intent(链接无法识别时为null)
     */
    public static Intent jump(Context context, String url, Bundle bundle) {
        // An empty link or the literal text "null" opens nothing and returns null, so callers can
        // tell that nothing was started.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            return null;
        }
        Intent intent = UrlRouter.buildRouteIntent(context, url, bundle);
        if (intent != null) {
            // Starting an Activity from a non-Activity context such as the Application requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return intent;
    }

    public static int jumpWithCheck(Context context, String url, Boolean requestCheckSession) {
        // Boolean.TRUE.equals turns a null requestCheckSession into false instead of throwing
        // while unboxing.
        return UrlRouter.openUrl(context, url, Boolean.TRUE.equals(requestCheckSession));
    }

    public static void jumpWithIds(Context context, String url, int fId, int sId) {
        // The ids are stored under the keys "fid" and "sid". The Intent that jump returns is
        // dropped here, so a link with no route just opens nothing.
        Bundle bundle = new Bundle();
        bundle.putInt("fid", fId);
        bundle.putInt("sid", sId);
        jump(context, url, bundle);
    }

    public static void jumpWithTag(Context context, int fId, String text, String url, String tagUrl, int returnType, String text2) {
        Bundle bundle = new Bundle();
        bundle.putInt("fid", fId);
        bundle.putString("text", text);
        bundle.putString("tag_url", tagUrl);
        bundle.putInt("return_type", returnType);
        bundle.putString("text2", text2);
        jump(context, url, bundle);
    }

    /** The build's distribution channel. */
    public static String getChannelName() {
        return UrlRouter.getChannelName();
    }
}
