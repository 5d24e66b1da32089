package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class TotalPageEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Both counts have setters. A receiver that changes them changes them for every later receiver
     * of the same posted instance.
     */
    private int totalPages;
    private int pingCount;

    public TotalPageEvent(int totalPages, int pingCount) {
        // Stored as given; neither count is checked here.
        this.totalPages = totalPages;
        this.pingCount = pingCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }
}
