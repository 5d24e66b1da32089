package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class FullVideoSizeEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Width and height default to 0; check for 0 before computing any aspect ratio from them.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
