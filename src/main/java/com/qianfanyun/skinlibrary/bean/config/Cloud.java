/*
 * Holds the two numbers that pick a cloud module's content, a target id and a content type; both
 * are plain ints that read 0 when the input leaves them out.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The content source of a "cloud" module (novels or videos).
 */
public class Cloud implements Serializable {
    private int target_id;
    private int content_type;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }
}
