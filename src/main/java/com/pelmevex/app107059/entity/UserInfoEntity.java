/*
 * Holds a user's account data as public fields whose getters and setters read and write them
 * unchanged, so string and object getters can return null. Flags such as is_admin, is_enterprise
 * and is_forbid are ints rather than booleans, so any flag that is not set reads as 0; is_service
 * alone is a boolean.
 */
package com.pelmevex.app107059.entity;

public class UserInfoEntity {
    //不能混淆命名
    public String wapToken;//webview自动登录需要的参数
    public String third_app_token;
    public boolean is_service;//是否是定制客服用户
    public int is_join_meet;//是否参与了微领读
    public String forbid_reason;//禁言原因
    public int login_status;//登录方式(1: 手机号; 2: 微信)
    public int is_admin;
    public int video_time_max;
    public int is_enterprise;
    public int is_forbid; //是否被禁言
    /**
     * A nested entity held by reference, so getPhone_limit returns that same object, or null when
     * it was never set.
     */
    public PhoneLimitEntity phone_limit;

    public String getForbid_reason() {
        return forbid_reason;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    /**
     * This boolean getter keeps the get prefix and the underscore name, matching the getIs_
     * accessors of the int flags.
     */
    public boolean getIs_service() {
        return is_service;
    }

    public int getLogin_status() {
        return login_status;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }
}
