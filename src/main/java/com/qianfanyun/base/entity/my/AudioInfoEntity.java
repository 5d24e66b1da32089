/*
 * Plain holder for the voice introduction, with private fields and accessors. The strings are null
 * when absent, and the ints are 0.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The voice introduction: its file, length in seconds, text and review status.
 */
public class AudioInfoEntity implements Serializable {
    private String url;
    private int attach_time;
    private String txt;
    private int status;
    /**
     * is_delete is a separate field from status, so the two flags are read and set independently.
     */
    private int is_delete;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}
