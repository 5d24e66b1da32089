package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * What a channel tab is bound to: the tag its content follows.
 */
public class ChannelAuthEntity implements Serializable {
    /**
     * Null until set, so code matching on the tag must allow for that.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
