/*
 * Holds the values of one content-detail analytics event: content identity, type, text, picture
 * count, page, category, video watch length and hold duration, plus the viewing user's ID and
 * level. Callers fill an instance through setters that return the same object, so several setters
 * can be chained in one expression. The matching getters return each field exactly as stored, and
 * toString turns the instance into a multi-line string for logging. Nothing is validated or
 * defaulted here, so any field the caller skips stays null for strings or 0 for numbers.
 */
package com.pelmevex.app107059.entity.umeng.event;

public class UmengContentDetailEntity {
    /**
     * The three constants are the values that UM_Key_Content_Type is meant to take, matching the
     * options listed in that field's comment; compare them with equals, not ==.
     */
    public static final String TYPE_PAI = "圈子";
    public static final String TYPE_FORUM = "帖子";
    public static final String TYPE_VIDEO="小视频";
    /**
     * 内容ID
     */
    public String UM_Key_Content_id;
    /**
     * 用户ID
     */
    public int UM_Key_User_ID;
    /**
     * User level has no doc comment and is a free-form string, unlike the user ID beside it, which
     * is an int.
     */
    public String UM_Key_User_Level;
    /**
     * String "圈子"、"帖子"、"小视频"
     */
    public String UM_Key_Content_Type;
    /**
     * 微话，无则默认为空
     */
    public String UM_Key_Content_talk;
    /**
     * 帖子标题，无则默认为空
     */
    public String UM_Key_Content_forum;
    /**
     * 圈子，帖子详情内容，无则默认为空
     */
    public String UM_Key_Content_details;
    /**
     * 圈子内含图片数量
     */
    public int UM_Key_Content_picnum;
    /**
     * 内容页面
     */
    public String UM_Key_Content_Page;
    /**
     * 内容分类
     */
    public String UM_Key_Content_category;
    /**
     * 视频观看时长
     */
    public long UM_Key_Content_Video_Watch_Length;
    /**
     * 停留时长(秒)
     */
    public long UM_Key_Hold_Duration;

    /**
     * Each getter returns its field unchanged: an unset String gives null and an unset int or long
     * gives 0.
     */
    public String getUM_Key_Content_Page() {
        return UM_Key_Content_Page;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public String getUM_Key_Content_category() {
        return UM_Key_Content_category;
    }

    public String getUM_Key_Content_details() {
        return UM_Key_Content_details;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    public int getUM_Key_Content_picnum() {
        return UM_Key_Content_picnum;
    }

    public String getUM_Key_Content_talk() {
        return UM_Key_Content_talk;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    /**
     * Each setter assigns its field and returns this, e.g. new
     * UmengContentDetailEntity().setUM_Key_Content_id("12").setUM_Key_Content_Type(TYPE_FORUM)
     * builds one event in a single expression.
     */
    public UmengContentDetailEntity setUM_Key_Content_Page(String UM_Key_Content_Page) {
        this.UM_Key_Content_Page = UM_Key_Content_Page;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    /**
     * The watch length is a plain long, and no unit is enforced here.
     */
    public UmengContentDetailEntity setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
        return this;

    }

    /**
     * Hold duration is in seconds, per its field comment. No getter reads it and toString leaves
     * it out, so it is read only through the public field.
     */
    public UmengContentDetailEntity setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_category(String UM_Key_Content_category) {
        this.UM_Key_Content_category = UM_Key_Content_category;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    @Override
    public String toString() {
        // Puts each field after the first on its own line as name=value. A null string prints as
        // "null" and an unset number prints as 0, so the output does not show whether a 0 was set
        // or never assigned.
        return "UmengContentDetailEntity{" +
                "UM_Key_Content_id=" + UM_Key_Content_id +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_talk=" + UM_Key_Content_talk +
                "\nUM_Key_Content_forum=" + UM_Key_Content_forum +
                "\nUM_Key_Content_details=" + UM_Key_Content_details +
                "\nUM_Key_Content_picnum=" + UM_Key_Content_picnum +
                "\nUM_Key_Content_Video_Watch_Length=" + UM_Key_Content_Video_Watch_Length +
                "\nUM_Key_Content_Page=" + UM_Key_Content_Page +
                "\nUM_Key_Content_category=" + UM_Key_Content_category +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\n}";
    }
}
