/*
 * Calls getDeviceKey so the key is created and stored at start.
 */
package com.qianfanyun.base.util;

/**
 * 基础模块的初始化：生成并保存本机的设备key
 */
public class BaseInitializer {
    public static void init() {
        DeviceInfo.getDeviceKey();
    }
}
