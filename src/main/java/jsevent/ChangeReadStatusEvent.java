/*
 * Carries three int settings, isSeeMaster, replyOrder and supportOrder, through the default
 * constructor and setters; each stays 0 until it is set. UpdatePageEvent carries the same three
 * fields plus a page.
 */
package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ChangeReadStatusEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int isSeeMaster;
    private int replyOrder;
    private int supportOrder;

    public int getIsSeeMaster() {
        return isSeeMaster;
    }

    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }
}
