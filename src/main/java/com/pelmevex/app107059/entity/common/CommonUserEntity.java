/*
 * Holds a user's profile fields and defines identity by uid alone. equals and hashCode both use
 * uid, so two objects with the same uid count as one in sets and as map keys, whatever their other
 * fields hold. Every other member reads or writes a single field without checks.
 */
package com.pelmevex.app107059.entity.common;

import com.pelmevex.app107059.entity.my.UserTagEntity;

import java.util.List;

/**
 * 数据结构{用户}
 */
public class CommonUserEntity {
    public int uid;
    public String username;// 用户名
    public int gender;
    public String avatar; // 标准头像
    public int is_vip;
    public int is_followed;//是否被跟随
    public String signature;
    public UserTagEntity tags; // 自定义标签
    public List<String> badges;
    public String direct;

    @Override
    public boolean equals(Object obj) {
        // Matches any CommonUserEntity or subclass, so two users with uid 42 are equal even if one
        // has username "a" and the other "b".
        if (obj instanceof CommonUserEntity) {
            return ((CommonUserEntity) obj).getUid() == getUid();
        } else {
            // For any other type, or null, this falls to Object.equals, which compares references
            // and so returns false, since obj cannot be this object.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Uses uid directly, which gives equal objects equal hashes; changing uid while the object
        // sits in a HashSet or as a HashMap key leaves it in the wrong bucket.
        return getUid();
    }

    public int getUid() {
        return uid;
    }

    /** The uid, under the name the Pai pages read it. */
    public int getUser_id() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
