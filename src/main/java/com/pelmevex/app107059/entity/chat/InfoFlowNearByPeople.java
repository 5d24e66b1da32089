/*
 * Serializable bean for one nearby user. It holds an int id, name, avatar, a badge list, a tags
 * object, a signature, and last-seen time and distance as strings. Serializing it also serializes
 * tags and the badge list, so both must be serializable at runtime for that to succeed.
 */
package com.pelmevex.app107059.entity.chat;

import com.pelmevex.app107059.entity.my.UserTagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One nearby user shown as an info-flow module.
 */
public class InfoFlowNearByPeople implements Serializable {
    private int user_id;
    private String username;
    private String avatar;
    private List<String> badges;
    private UserTagEntity tags;
    private String signature;
    private String near_last_time;
    private String near_distance;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * entity.
     */
    public List<String> getBadges() { return badges; }
    public void setBadges(List<String> badges) { this.badges = badges; }
    public UserTagEntity getTags() { return tags; }
    public void setTags(UserTagEntity tags) { this.tags = tags; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getNear_last_time() { return near_last_time; }
    public void setNear_last_time(String near_last_time) { this.near_last_time = near_last_time; }
    public String getNear_distance() { return near_distance; }
    public void setNear_distance(String near_distance) { this.near_distance = near_distance; }
}
