/*
 * Tells whether code runs in the main process, whose name equals the package name; below API 28,
 * or with an unknown name, it answers true.
 */
package com.wangjing.utilslibrary;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * 第三方SDK只在主进程里初始化
 */
public class InitChecker {
    public static boolean canInit(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return true;
        }
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
