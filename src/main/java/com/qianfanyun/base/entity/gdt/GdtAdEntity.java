/*
 * Holds one ad slot's settings as public fields that also have bean accessors, so either route
 * reads the same value; nothing here checks or derives a value.
 */
package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

/**
 * Settings of a third-party (GDT) ad slot.
 */
public class GdtAdEntity implements Serializable {
    public int ad_type;
    /**
     * Both ids are strings with no default, so each is null when the JSON leaves it out.
     */
    public String android_media_id;
    public String android_ad_id;
    /** 1: the splash covers the whole screen. */
    public int full_screen;
    /** Seconds; 0 means the default. */
    public int timeout;

    public int getAd_type() { return ad_type; }
    public void setAd_type(int ad_type) { this.ad_type = ad_type; }
    public String getAndroid_media_id() { return android_media_id; }
    public void setAndroid_media_id(String android_media_id) { this.android_media_id = android_media_id; }
    public String getAndroid_ad_id() { return android_ad_id; }
    public void setAndroid_ad_id(String android_ad_id) { this.android_ad_id = android_ad_id; }
    public int getFull_screen() { return full_screen; }
    public void setFull_screen(int full_screen) { this.full_screen = full_screen; }
    /**
     * Returns the stored number as it is; any fallback for 0 is up to the caller.
     */
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
}
