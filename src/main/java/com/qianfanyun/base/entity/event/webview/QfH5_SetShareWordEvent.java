package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_SetShareWordEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String jsCallbackName;
    /**
     * word is null until set; this event carries only jsCallbackName, no functionName.
     */
    private String word;

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
