/*
 * Only holds the CAMERA_USE_MODE enum, whose three values tell which scene the camera was opened
 * from.
 */
package com.qianfanyun.base.business.photo;

/**
 * 拍照入口的使用场景
 */
public class CameraConfig {
    public enum CAMERA_USE_MODE {
        PAI, FORUM, FRIEND
    }
}
