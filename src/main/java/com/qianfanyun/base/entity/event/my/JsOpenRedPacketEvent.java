package com.qianfanyun.base.entity.event.my;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class JsOpenRedPacketEvent {
    /**
     * object, open and err have no setters: they are public fields assigned directly.
     */
    private String functionName;
    /** The opened red packet's data (null when it did not open). */
    public Object object;
    /** 1 opened, 0 not. */
    public int open;
    public String err;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
