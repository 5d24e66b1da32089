/*
 * Serializable record of one live broadcast, filled from server replies; any field a given reply
 * lacks stays null or 0.
 */
package com.pelmevex.app107059.entity.live;

import java.io.Serializable;

/**
 * 一场直播：开播时服务器给出推流地址，结束时给出收到的礼物数和观看人数
 */
public class LiveEntity implements Serializable {
    /**
     * 0 until a reply sets it.
     */
    private int id;
    private String push_url;
    /**
     * hot and gift_num arrive as text while live_num is an int, so numeric use of the first two
     * needs parsing.
     */
    private String hot;
    private String gift_num;
    private int live_num;
    /**
     * The nested host is Serializable too, which Java serialization of this record requires.
     */
    private UserEntity user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public int getLive_num() {
        return live_num;
    }

    public void setLive_num(int live_num) {
        this.live_num = live_num;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /** 主播 */
    public static class UserEntity implements Serializable {
        /**
         * Only the avatar is kept for the host.
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
