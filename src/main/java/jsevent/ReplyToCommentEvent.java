/*
 * Carries a post id, an identity, a user id and a user name, all strings; it has only the default
 * constructor, so each field stays null until its setter is called.
 */
package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ReplyToCommentEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String pid;
    private String identity;
    private String userId;
    private String username;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
