package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PreloadInspireEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Same fields as InspireVideoEvent; type is 0 and jsCallbackName null until set.
     */
    private int type;
    private String jsCallbackName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
