/*
 * Response shape with an int ret, a text message and a UserDataEntity payload, all in private
 * fields with getters and setters; data stays null until it is set.
 */
package com.pelmevex.app107059.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * 用户信息Entity
 */

public class UsersEntity {

    private int ret;
    private String text;
    private UserDataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserDataEntity getData() {
        return data;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }


}
