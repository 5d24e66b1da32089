package blackbox;

import android.content.Context;

import com.qianfanyun.base.util.DeviceInfo;

/**
 * The device token ("black box") sent with sign-up requests against abuse. The fingerprint SDK is
 * not here, so the install's own device key stands for it.
 */
public class BlackBoxUtil {

    /**
     * Sign-up requests send this value, so changing it changes what the server sees as the device.
     */
    public static String getBlackBox(Context context) {
        return DeviceInfo.getDeviceKey();
    }
}
