package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_JumpPostThread_CancelEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String functionName;

    /**
     * Leaves the tag null; use the two-argument form to set one.
     */
    public QfH5_JumpPostThread_CancelEvent(String functionName) {
        this.functionName = functionName;
    }

    /**
     * Tag comes first here, unlike JsUploadEvent where it follows functionName.
     */
    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        setTag(tag);
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
