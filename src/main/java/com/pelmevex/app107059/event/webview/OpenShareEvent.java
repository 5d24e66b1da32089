package com.pelmevex.app107059.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class OpenShareEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Defaults to 0 when unset; no other value has a meaning here.
     */
    private int platform;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
