/*
 * Besides the tag inherited from the JS-bridge base, it carries a callback name, an int anonymous
 * flag and callback parameters. Each has a plain accessor.
 */
package com.qianfanyun.base.entity.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class CustomForumReplyEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String callbackName;
    /**
     * An int flag that reads 0 until set.
     */
    private int anonymous;
    private String callbackParams;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }
}
