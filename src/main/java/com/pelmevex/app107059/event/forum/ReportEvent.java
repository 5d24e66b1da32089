package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ReportEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Both ids are strings, not ints, and are null until set.
     */
    private String extendId;
    private String userId;

    public String getExtendId() {
        return extendId;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
