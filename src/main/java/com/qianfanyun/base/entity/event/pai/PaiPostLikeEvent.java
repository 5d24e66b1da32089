package com.qianfanyun.base.entity.event.pai;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PaiPostLikeEvent {
    /**
     * fid and like default to 0 and false; set both before posting.
     */
    private int fid;
    private boolean like;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
