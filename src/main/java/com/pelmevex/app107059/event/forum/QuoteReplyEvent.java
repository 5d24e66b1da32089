/*
 * Holds a quoted reply on a BaseJsEvent subclass: the post id, a hint name and the replied user's
 * id and name. All four are strings with plain accessors and no logic.
 */
package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QuoteReplyEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * The class has no constructor, so all four fields start null until their setters are called.
     */
    private String pid;
    private String hintName;
    /**
     * replyUserId is text rather than an int, so it is kept exactly as set and no numeric check is
     * applied.
     */
    private String replyUserId;
    private String replyUserName;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }
}
