package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

/**
 * A greeting chosen in a SayHiDialog: the screen (tag) that opened it, the user to greet and the greeting's id.
 */
public class PaiGreetEvent implements Serializable {
    /**
     * Its own tag field, since this class does not extend BaseJsEvent.
     */
    private String tag;
    private int uid;
    /**
     * 0 until set, the same default as uid.
     */
    private int notifytext_id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }
}
