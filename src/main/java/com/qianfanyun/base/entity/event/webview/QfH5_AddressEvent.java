package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_AddressEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String functionName;
    /**
     * id is kept as a string, not a number; both fields stay null until set.
     */
    private String id;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
