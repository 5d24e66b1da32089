package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class CloseEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int type;
    /**
     * isGoToMain is an int, not a boolean; like type, it reads 0 until set.
     */
    private int isGoToMain;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsGoToMain() {
        return isGoToMain;
    }

    public void setIsGoToMain(int isGoToMain) {
        this.isGoToMain = isGoToMain;
    }
}
