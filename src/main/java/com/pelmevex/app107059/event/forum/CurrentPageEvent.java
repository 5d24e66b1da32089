package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class CurrentPageEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * The page number as an int; it reads 0 until set.
     */
    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
