/*
 * Resets the activity's font scale to 1 so sp sizes match dp; the update runs only when the scale
 * differs.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 页面适配：系统字体缩放不影响页面布局
 */
public class ScreenAdapter {
    public static void adapt(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            // Sizes resolved after this call use the new scale, so it belongs before the layout is
            // set.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
