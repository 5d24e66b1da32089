/*
 * An account remembered on this device for switching: uid, username, avatar and password. The two
 * extra getters carry @JSONField(serialize = false), so fastjson leaves them out of JSON output
 * and the username and password are written once each, under their field names.
 */
package com.wangjing.dbhelper.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * An account saved on this device for switching accounts.
 */
public class UserLoginEntity implements Serializable {
    private int uid;
    private String username;
    private String avatar;
    private String password;

    public int getUid() {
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @JSONField(serialize = false)
    public String getUserName() {
        return username;
    }

    /** The password as typed (kept in the app's private store). */
    @JSONField(serialize = false)
    public String getDecodeUserPassword() {
        // Returns the stored field unchanged; no decoding happens in this method.
        return password;
    }
}
