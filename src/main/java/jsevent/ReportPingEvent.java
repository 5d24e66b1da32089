package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ReportPingEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String pid;
    private String authorId;

    /**
     * Both are stored as given, nulls included; the setters can change them after construction.
     */
    public ReportPingEvent(String pid, String authorId) {
        this.pid = pid;
        this.authorId = authorId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
