/*
 * Gives callers the device key and shows server status text as a long toast over whichever screen
 * is on top.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qianfanyun.base.util.DeviceInfo;
import com.wangjing.utilslibrary.ActivityJumper;

/**
 * 设备id；服务器返回的状态提示
 */
public class AppHelper {
    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceKey();
    }

    /**
     * 服务器返回了状态(如账号被封禁)：在当前页面提示info
     */
    public static void handleStatus(String status, String info) {
        final Activity top = ActivityJumper.getTopActivity();
        if (top != null && !TextUtils.isEmpty(info)) {
            // Toasts belong on the main thread, so the call is posted through the top Activity's
            // runOnUiThread. With no top Activity or an empty info, nothing is shown.
            top.runOnUiThread(() -> Toast.makeText(top, info, Toast.LENGTH_LONG).show());
        }
    }
}
