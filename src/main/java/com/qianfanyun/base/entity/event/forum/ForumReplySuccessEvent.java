/*
 * Carries a forum reply's pid, text, replier name and avatar, and task reply info, along with the
 * inherited tag. Every field is a bare getter/setter pair.
 */
package com.qianfanyun.base.entity.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ForumReplySuccessEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Here pid is a String, not an int, so compare it with equals rather than ==.
     */
    private String pid;
    private String replyContent;
    private String reply_username;
    private String reply_avatar;
    /**
     * The task reply info object is held by reference and stays null until set.
     */
    private com.pelmevex.app107059.entity.forum.TaskReplyInfoEntity task_reply_info;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public void setReply_avatar(String reply_avatar) {
        this.reply_avatar = reply_avatar;
    }

    public com.pelmevex.app107059.entity.forum.TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(com.pelmevex.app107059.entity.forum.TaskReplyInfoEntity task_reply_info) {
        this.task_reply_info = task_reply_info;
    }
}
