/*
 * Carries a post id, an author id, an author name and a reply name as strings; the only
 * constructor sets all four, and the setters can change them after the event is created.
 */
package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class CommentUserEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String pid;
    private String authorId;
    private String author;
    private String replyName;

    /**
     * Arguments are stored as given and none is checked, so null values reach the receivers
     * unchanged.
     */
    public CommentUserEvent(String pid, String authorId, String author, String replyName) {
        this.pid = pid;
        this.authorId = authorId;
        this.author = author;
        this.replyName = replyName;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
