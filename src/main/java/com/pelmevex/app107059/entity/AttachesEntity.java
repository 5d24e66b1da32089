/*
 * Serializable holder for one attachment: its preview URL, larger image URL, video URL, and pixel
 * width and height. The accessors do no checks. URLs stay null and sizes stay 0 until set.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;

/**
 * An image or video attached to an entry.
 */
public class AttachesEntity implements Serializable {

    private String url;
    private String big_url;
    private String video_url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
