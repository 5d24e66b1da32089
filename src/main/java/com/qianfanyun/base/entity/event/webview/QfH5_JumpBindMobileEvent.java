package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_JumpBindMobileEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String functionName;
    /**
     * Defaults to false, so an event posted without setting it reports the binding as not done.
     */
    private boolean bindSuccess;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }
}
