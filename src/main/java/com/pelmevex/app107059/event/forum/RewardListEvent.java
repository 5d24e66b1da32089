/*
 * Carries two strings and three ints from whoever posts it to its receivers. No constructor sets
 * anything, so a sender fills the fields through the setters before posting, and each getter hands
 * back the stored value as it is. Fields left unset read as 0 for the ints and null for the
 * strings.
 */
package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RewardListEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int type;
    private String title;
    private String typeHeader;
    private int throughId;
    private int throughType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeHeader() {
        return typeHeader;
    }

    public void setTypeHeader(String typeHeader) {
        this.typeHeader = typeHeader;
    }

    public int getThroughId() {
        return throughId;
    }

    public void setThroughId(int throughId) {
        this.throughId = throughId;
    }

    public int getThroughType() {
        return throughType;
    }

    public void setThroughType(int throughType) {
        this.throughType = throughType;
    }
}
