/*
 * Holds the result of a successful publish on a BaseJsEvent subclass: content, an int dialog flag
 * and a post id, all filled in by the constructor and changeable later through setters.
 */
package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PublishSuccessEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String content;
    private int isNeedShowDialog;
    /**
     * pid is text, so it is stored exactly as given and not parsed here.
     */
    private String pid;

    /**
     * tag is not stored in a field of this class. It goes to the inherited setTag, so any reader
     * gets it back through the base class.
     */
    public PublishSuccessEvent(String tag, String content, int isNeedShowDialog, String pid) {
        setTag(tag);
        this.content = content;
        this.isNeedShowDialog = isNeedShowDialog;
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsNeedShowDialog() {
        return isNeedShowDialog;
    }

    public void setIsNeedShowDialog(int isNeedShowDialog) {
        this.isNeedShowDialog = isNeedShowDialog;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
