/*
 * Holds a follow change on a BaseJsEvent subclass. The constructor fills isFollow and
 * callbackName, and followStatus is set separately through its setter.
 */
package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class FollowUserEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int isFollow;
    private String callbackName;
    /**
     * The constructor does not set followStatus, so it reads 0 unless setFollowStatus is called
     * after construction.
     */
    private int followStatus;

    /**
     * The only constructor takes both values, so every instance starts with isFollow and
     * callbackName set as given.
     */
    public FollowUserEvent(int isFollow, String callbackName) {
        this.isFollow = isFollow;
        this.callbackName = callbackName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
