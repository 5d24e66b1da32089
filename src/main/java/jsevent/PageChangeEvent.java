package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PageChangeEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * 0 until set; nothing here checks the page number's range.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
