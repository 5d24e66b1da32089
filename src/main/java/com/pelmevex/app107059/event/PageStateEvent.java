package com.pelmevex.app107059.event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PageStateEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Three int codes for the page's filter and order; each reads 0 until set, the same as a sent
     * code 0.
     */
    private int filterType;
    private int orderType;
    private int pageFilter;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPageFilter() {
        return pageFilter;
    }

    public void setPageFilter(int pageFilter) {
        this.pageFilter = pageFilter;
    }
}
