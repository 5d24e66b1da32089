package com.pelmevex.app107059.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ForumCallbackEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Null until set; the receiver must check it before use.
     */
    private String callbackName;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
