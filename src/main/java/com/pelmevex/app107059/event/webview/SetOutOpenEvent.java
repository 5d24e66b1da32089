package com.pelmevex.app107059.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class SetOutOpenEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * An int flag, not a boolean; it defaults to 0.
     */
    private int hide;

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
