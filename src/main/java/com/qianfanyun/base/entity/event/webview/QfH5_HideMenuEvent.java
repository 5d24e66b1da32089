package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_HideMenuEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int type;
    /**
     * hideMenu is an int, not a boolean; its values are not named here, default 0.
     */
    private int hideMenu;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }
}
