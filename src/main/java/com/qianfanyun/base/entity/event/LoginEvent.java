package com.qianfanyun.base.entity.event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class LoginEvent {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
