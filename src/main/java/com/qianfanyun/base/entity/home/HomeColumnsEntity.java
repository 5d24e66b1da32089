package com.qianfanyun.base.entity.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

import java.io.Serializable;

/**
 * Channel tabs of the home page: the channel their columns ask with, and its auth.
 */
public class HomeColumnsEntity implements Serializable {
    /**
     * channel_id defaults to 0 and channel_auth to null when the response omits them.
     */
    private int channel_id;
    private ChannelAuthEntity channel_auth;

    public int getChannel_id() { return channel_id; }
    public void setChannel_id(int channel_id) { this.channel_id = channel_id; }
    public ChannelAuthEntity getChannel_auth() { return channel_auth; }
    public void setChannel_auth(ChannelAuthEntity channel_auth) { this.channel_auth = channel_auth; }
}
