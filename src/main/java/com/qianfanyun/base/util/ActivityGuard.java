/*
 * Gates actions such as publishing on the phone-binding rule. check returns true unless the site
 * demands a bound phone and the current user has none. In that case it shows a dialog leading to
 * BindPhoneActivity and returns false. The other four methods return check's result unchanged.
 */
package com.qianfanyun.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmevex.app107059.activity.My.BindPhoneActivity;

import account.UserManager;
import config.AppConfig;

/**
 * 发布等操作前的检查：站点要求绑定手机号(bind_phone_mode=1)而用户未绑定时，提示去绑定
 */
public class ActivityGuard {

    /**
     * @param type 操作类型(1帖子 2拍拍)
     * @return 可以继续时为true
     */
    public static boolean check(final Context context, int type) {
        if (AppConfig.getInstance().getBindPhoneMode() == 1 && TextUtils.isEmpty(UserManager.getInstance().getPhone())) {
            // AlertDialog needs a Context that can show windows, normally an Activity. The method
            // returns false at once and does not wait for the user's choice.
            new AlertDialog.Builder(context)
                    .setMessage("请先绑定手机号")
                    .setPositiveButton("去绑定", (dialog, which) -> context.startActivity(new Intent(context, BindPhoneActivity.class)))
                    .setNegativeButton("取消", null)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Each alias forwards to check, so a change in check changes all four at once.
     */
    public static boolean checkPermission(Context context, int type) {
        return check(context, type);
    }

    public static boolean canPublish(Context context, int type) {
        return check(context, type);
    }

    public static boolean canProceed(Context context, int type) {
        return check(context, type);
    }

    public static boolean checkAccess(Context context, int type) {
        return check(context, type);
    }
}
