/*
 * Describes one attachment as plain data: a numeric id, type and size, plus several address
 * strings and a file name. Only getUrl and getOrigin_url turn a null field into "", so the other
 * string getters can return null. thumb_url and play_url have getters but no setters, so they are
 * written through their public fields.
 */
package com.pelmevex.app107059.entity.common;

import java.io.Serializable;

/**
 * 数据结构{附件}
 */
public class CommonAttachEntity implements Serializable {

    /**
     * width and height default to 0 when not set, so any caller dividing by them, for example to
     * get an aspect ratio, must guard against zero.
     */
    public int aid;
    public int type;
    public String url;
    public int width;
    public int height;
    public String origin_url;

    public String down_url;
    /** A video's cover picture and its play address. */
    public String thumb_url;
    public String play_url;
    /** The file name of an attachment file. */
    public String name;

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url != null ? url : "";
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

    public String getOrigin_url() {
        return origin_url != null ? origin_url : "";
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
