/*
 * Holds the address, pixel size and length of one video as plain fields with getters and setters,
 * and no logic.
 */
package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;

/**
 * The video of a Pai post: its address, size and length (seconds).
 */
public class VideoEntity implements Serializable {
    private String url;
    /**
     * width and height are ints that read 0 when never set, and nothing here derives an aspect
     * ratio from them.
     */
    private int width;
    private int height;
    /**
     * Because time_length is an int, it holds whole units only, with no fractional part.
     */
    private int time_length;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
