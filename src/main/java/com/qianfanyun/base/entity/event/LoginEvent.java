package com.qianfanyun.base.entity.event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class LoginEvent {
    /**
     * 0 until set, so a default-built event carries uid 0.
     */
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
