/*
 * Holds one entry of the dating album: server links and key, a local file path, a size and several
 * int codes, each behind a plain getter and setter. Nothing keeps the fields in step: setting
 * loaclUrl does not clear url, and localVideo is set independently of type and video_url. Every
 * number reads 0 and the flag reads false until set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One photo or video of the dating album; loaclUrl is the file on this device before upload.
 */
public class PhotoInfoEntity implements Serializable {
    private int id;
    private String url;
    private String big_url;
    private String video_url;
    private String key;
    /**
     * loaclUrl is spelt this way in the field and in its accessors; renaming it changes
     * getLoaclUrl and setLoaclUrl for every caller.
     */
    private String loaclUrl;
    private int width;
    private int height;
    private int type;
    /**
     * sort is kept per entry; ordering a list by it is left to the caller, and entries that were
     * never set all share 0.
     */
    private int sort;
    private int status;
    /**
     * status and maskStatus are separate ints; neither is derived from the other.
     */
    private int maskStatus;
    /**
     * localVideo is a boolean, so its getter is named isLocalVideo rather than getLocalVideo.
     */
    private boolean localVideo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }
}
