/*
 * The logged-in user's profile and session data as one flat record: identity, profile texts, the
 * login token, instant-messaging credentials and a few membership flags. Every field has a plain
 * accessor pair with no validation, and ints read 0 when unset. save hands the whole object to
 * UserManager as the current session; the setters only change this object, so nothing is stored
 * until save is called.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

import account.UserManager;

/**
 * The logged-in user's record.
 */
public class UserDataEntity implements Serializable {

    /**
     * The numeric account id; 0 when unset, and this class gives 0 no special handling.
     */
    private int user_id;
    private String username;
    private String nickname;
    private int has_received;
    private String avatar;
    private String phone;
    /**
     * An int code stored as given; no set of allowed values is checked here.
     */
    private int gender;
    /**
     * Kept as a string rather than a date type, so its format is whatever the input used.
     */
    private String birthday;
    private String email;
    private String sign;
    private String country;
    /**
     * Stored as text next to country and phone; no format is enforced here.
     */
    private String intelcode;
    /**
     * Login token kept with the profile; save stores it together with the rest of the record.
     */
    private String token;
    /**
     * The instant-messaging account has three separate credentials, username, password and token,
     * each a plain string set independently.
     */
    private String im_username;
    private String im_password;
    private String im_token;
    /**
     * vip, has_received and is_zhibu_member are int flags with no range checked here; each reads 0
     * when unset.
     */
    private int vip;
    private String tag;
    private int is_zhibu_member;
    private String third_login_type;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIs_zhibu_member() {
        return is_zhibu_member;
    }

    public void setIs_zhibu_member(int is_zhibu_member) {
        this.is_zhibu_member = is_zhibu_member;
    }

    public String getThird_login_type() {
        return third_login_type;
    }

    public void setThird_login_type(String third_login_type) {
        this.third_login_type = third_login_type;
    }

    /**
     * Separate from username; either one may be null on its own.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getHas_received() {
        return has_received;
    }

    public void setHas_received(int has_received) {
        this.has_received = has_received;
    }

    /** Saves this record as the logged-in user's session. */
    public void save() {
        // Goes through the UserManager singleton; call it after all setters so the stored record
        // has the final values.
        UserManager.getInstance().saveUserData(this);
    }
}
