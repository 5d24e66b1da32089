/*
 * Masks the app context's uiMode down to its night bits and returns true only for
 * UI_MODE_NIGHT_YES; NO and UNDEFINED both give false.
 */
package com.qianfanyun.base.util;

import android.content.res.Configuration;

import com.wangjing.utilslibrary.ActivityJumper;

/**
 * 是否处于深色模式(系统的夜间模式)
 */
public class DarkModeUtil {

    public static boolean isDarkMode() {
        int mode = ActivityJumper.getAppContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
