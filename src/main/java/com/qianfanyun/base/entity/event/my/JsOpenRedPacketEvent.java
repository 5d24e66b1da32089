package com.qianfanyun.base.entity.event.my;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class JsOpenRedPacketEvent {
    private String functionName;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
