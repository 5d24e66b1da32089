/*
 * Holds a feed user header as private fields with plain accessors and no logic. It is not
 * Serializable, so a Serializable object that holds it in a non-transient field fails Java
 * serialization.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.my.UserTagEntity;

import java.util.List;

/**
 * 信息流的用户信息头部：头像和装扮、用户名、签名、等级标签、点击跳转
 */
public class InfoFlowUserHeaderEntity {
    private String avatar;
    /**
     * Null when absent; the getter returns the stored list itself.
     */
    private List<String> badges;
    private String username;
    private String signature;
    /**
     * Nested tags object whose groups list carries name and icon pairs.
     */
    private UserTagEntity tags;
    private String direct;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
