package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_OpenShareEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * platform is an int with no named values here; 0 when unset.
     */
    private int platform;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
