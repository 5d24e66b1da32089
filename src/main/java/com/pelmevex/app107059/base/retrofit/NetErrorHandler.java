/*
 * Logs every non-zero ret with its request url, and shows the server's message as a toast on the
 * top activity, but only when there is a top activity and the message is non-empty.
 */
package com.pelmevex.app107059.base.retrofit;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.LogUtil;

/**
 * Shows the server's message for a reply whose ret was not 0.
 */
public class NetErrorHandler {

    public static void handleRet(int ret, String message, String requestUrl) {
        LogUtil.e("NetErrorHandler", "ret " + ret + " from " + requestUrl + ": " + message);
        final Activity top = ActivityJumper.getTopActivity();
        if (top != null && !TextUtils.isEmpty(message)) {
            // runOnUiThread lets callers on network threads trigger the toast, which has to be
            // shown on the UI thread.
            top.runOnUiThread(() -> Toast.makeText(top, message, Toast.LENGTH_SHORT).show());
        }
    }
}
