package com.pelmevex.app107059.entity.chat;

import java.io.Serializable;

/**
 * A recent chat to share into: the user or group, its name and avatar; chatType 0 is one-to-one.
 */
public class ChatRecentlyEntity implements Serializable {
    private String uid;
    private String userName;
    private String userAvatar;
    /**
     * 0 means one-to-one, and 0 is also the value the no-argument constructor leaves.
     */
    private int chatType;

    /**
     * Leaves every String null and chatType 0. There are no setters, so those values cannot change
     * later.
     */
    public ChatRecentlyEntity() {
    }

    public ChatRecentlyEntity(String uid, String userName, String userAvatar, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getChatType() {
        return chatType;
    }
}
