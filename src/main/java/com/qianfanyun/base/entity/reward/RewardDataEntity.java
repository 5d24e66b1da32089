/*
 * Carries a reward's target as public fields plus setters that only assign, so callers may write
 * either way with the same effect; it is Serializable so the whole target can travel as one
 * object.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward is for: the author rewarded and the post (target type 1 thread, 2 Pai).
 */
public class RewardDataEntity implements Serializable {
    /**
     * Ids are ints, so values above Integer.MAX_VALUE do not fit.
     */
    public int toUid;
    public int targetType;
    public String targetLink;
    public int targetTid;
    public int targetSource;
    /**
     * False until setNeedUrl(true) is called.
     */
    public boolean needUrl;

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
