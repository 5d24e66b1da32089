package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_SetOutOpenEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * hideOut is an int flag, not a boolean; it defaults to 0.
     */
    private int hideOut;

    public int getHideOut() {
        return hideOut;
    }

    public void setHideOut(int hideOut) {
        this.hideOut = hideOut;
    }
}
