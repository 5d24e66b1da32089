/*
 * Reads the Android release version and the phone model straight from android.os.Build.
 */
package com.pelmevex.app107059.util;

import android.os.Build;

/**
 * 发帖时带上的设备信息
 */
public class DeviceUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceCode() {
        return Build.MODEL;
    }
}
