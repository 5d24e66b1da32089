/*
 * Holds the personal page header data: a nested User with an avatar and three int fields, and the
 * fan count kept as a String. The getters return stored values as set, or null and 0 when never
 * set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The personal page header module: the user and the fan count.
 */
public class PersonHeadItemEntity implements Serializable {
    private PersonHeadItemEntity.User user;
    /**
     * fans is text, not a number, so it can be shown directly but must be parsed before any
     * counting.
     */
    private String fans;

    public PersonHeadItemEntity.User getUser() {
        return user;
    }

    public void setUser(PersonHeadItemEntity.User user) {
        this.user = user;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    /** The header's user. */
    public static class User implements Serializable {
        private String avatar;
        /**
         * gender, is_vip and is_followed are ints with no mapping in this class; each reads 0
         * until set.
         */
        private int gender;
        private int is_vip;
        private int is_followed;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }
    }
}
