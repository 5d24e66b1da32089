package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app107059.util.OneClickLoginHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * Whether one-click login (the carrier gateway) can be used on this device.
 */
public class OneClickLoginUtil {

    /** Asks the verify SDK's environment check; available unless it reports a failure. */
    public static boolean isAvailable(Context context) {
        // A one-element array lets the anonymous listener set a flag that this method reads.
        final boolean[] failed = {false};
        OneClickLoginHelper.createVerifyHelper(context, new UMTokenResultListener() {
            @Override
            public void onTokenFailed(String ret) {
                failed[0] = true;
            }
        }, null, null);
        // The flag is read right after the call, so only a failure reported during
        // createVerifyHelper makes the answer false.
        return !failed[0];
    }
}
