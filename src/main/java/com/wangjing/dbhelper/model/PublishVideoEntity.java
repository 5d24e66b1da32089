/*
 * The video attached to a saved Pai draft, linked to it through paiPublish, with its file URL, its
 * frame size in w and h, and its length in seconds.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The video of a saved "Pai" draft: its file, size and length (seconds).
 */
public class PublishVideoEntity implements Serializable {
    private Long id;
    private Long paiPublish;
    private String url;
    /**
     * w and h are plain ints defaulting to 0, so a video whose size was never set reads as 0 by 0.
     */
    private int w;
    private int h;
    /**
     * An int of whole seconds; 0 until set.
     */
    private int time_length;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
