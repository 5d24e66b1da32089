/*
 * Reads the per-mode flag camera_disabled_ plus the enum constant's name, with a default of false,
 * and inverts it; checkMode gives the same answer.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import config.AppConfig;

/**
 * 选图时是否显示拍照(站点可按场景关闭：camera_disabled_<场景>)
 */
public class CameraUtil {
    public static boolean isCameraEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        return !AppConfig.getInstance().getBoolean("camera_disabled_" + mode.name(), false);
    }

    public static boolean checkMode(CameraConfig.CAMERA_USE_MODE mode) {
        return isCameraEnabled(mode);
    }
}
