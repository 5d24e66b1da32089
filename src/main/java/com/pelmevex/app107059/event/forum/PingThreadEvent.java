package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PingThreadEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String callbackName;

    /**
     * The callback name is given up front but can still be changed or set to null later.
     */
    public PingThreadEvent(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
