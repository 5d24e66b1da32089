package com.pelmevex.app107059.util;

import android.content.Context;
import android.util.Log;

/**
 * Chooses the web core: the X5 kernel when enabled, otherwise the system WebView as is.
 */
public class WebViewCoreHelper {

    public static void setup(Context context, boolean enabled) {
        if (enabled) {
            // The callback only logs whether the X5 core loaded; nothing waits on it.
            WebViewInitializer.initX5Environment(context, isX5 -> Log.d("WebViewCoreHelper", "x5 core: " + isX5));
        }
    }
}
