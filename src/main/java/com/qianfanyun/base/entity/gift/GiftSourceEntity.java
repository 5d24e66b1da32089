package com.qianfanyun.base.entity.gift;

/** Whom a gift goes to: the target type and id, the receiving user and the forum. */
public class GiftSourceEntity {
    /**
     * All four ids are ints that default to 0, so an unset field reads as 0, not as missing.
     */
    private int type;
    private int targetId;
    private int toUid;
    private int fid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
