package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ReplyOptionsEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Both fields start null and come only through setters, so receivers should expect null.
     */
    private String action;
    private String pid;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
