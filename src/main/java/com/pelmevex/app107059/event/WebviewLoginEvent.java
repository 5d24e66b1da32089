package com.pelmevex.app107059.event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class WebviewLoginEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Both names are plain strings and stay null until set.
     */
    private String callbackName;
    private String functionName;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
