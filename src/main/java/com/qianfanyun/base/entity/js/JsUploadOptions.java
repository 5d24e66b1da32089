package com.qianfanyun.base.entity.js;

/** The upload options a web page passes with uploadImageOrVideo (JSON). */
public class JsUploadOptions {
    /** Upload place of the files (a qiniu Position); empty: the forum's. */
    private String position;

    /**
     * Null when the page's JSON has no position field.
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
