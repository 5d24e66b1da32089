package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Whether the carrier one-click login can be offered here.
 */
public class OneClickUtils {

    public static boolean isSupported(Context context) {
        // This gives the same answer as OneClickLoginUtil.isAvailable.
        return OneClickLoginUtil.isAvailable(context);
    }
}
