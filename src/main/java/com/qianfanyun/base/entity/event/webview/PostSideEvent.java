package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PostSideEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Only the function name is carried; the tag comes from BaseJsEvent.
     */
    private String functionName;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
