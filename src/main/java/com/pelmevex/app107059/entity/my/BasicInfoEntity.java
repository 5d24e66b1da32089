/*
 * Serializable bean of four text fields with plain accessors and no checks.
 */
package com.pelmevex.app107059.entity.my;

import java.io.Serializable;

/**
 * The basic profile the user filled in elsewhere: avatar, nickname, sex and birthday.
 */
public class BasicInfoEntity implements Serializable {
    /**
     * header holds the avatar as text; null until set.
     */
    private String header;
    private String nickname;
    /**
     * sex and birthday are plain strings, so no format or value range is enforced here.
     */
    private String sex;
    private String birthday;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
