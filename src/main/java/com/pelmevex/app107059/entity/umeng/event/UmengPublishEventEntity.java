/*
 * Holds the values of one publish event: content type and ID, text, forum, picture count, video
 * flags and length, user ID, level and submit date. Every field is a String, counts and IDs
 * included, so numbers must be turned into text before they are set. Setters return the same
 * object for chaining, getters return fields as stored, and toString prints every field for
 * logging. No field is checked, so an unset one reads as null.
 */
package com.pelmevex.app107059.entity.umeng.event;

/**
 * Every field is public as well as having a getter and setter, so direct access and the accessors
 * see the same value.
 */
public class UmengPublishEventEntity {
    /**
     * 发布内容类别
     * 选择值: String "圈子"、"帖子"
     */
    public String UM_Key_Content_Type;

    /**
     * 发布内容ID
     */
    public String UM_Key_Content_ID;
    /**
     * 发布圈子微话
     */
    public String UM_Key_Content_Talk;
    /**
     * 发布圈子详细内容
     */
    public String UM_Key_Content_Details;
    /**
     * 发布帖子版块
     */
    public String UM_Key_Content_Forum;
    /**
     * 发布圈子、帖子内容中含图片数量
     */
    public String UM_Key_Content_Picnum;
    /**
     * 是否包含小视频
     */
    public String UM_Key_Content_Include_Video;
    /**
     * 视频发布方式
     */
    public String UM_Key_Video_Type;
    /**
     * 发布视频的时长
     */
    public String UM_Key_Content_Video_length;
    /**
     * 用户ID
     */
    public String UM_Key_User_ID;
    /**
     * 用户等级
     */
    public String UM_Key_User_Level;

    /**
     * 发布时间
     */
    public String UM_Key_Submit_Date;

    /**
     * The getters add no logic; a field that was never set returns null.
     */
    public String getUM_Key_Content_Details() {
        return UM_Key_Content_Details;
    }

    public String getUM_Key_Content_Forum() {
        return UM_Key_Content_Forum;
    }

    public String getUM_Key_Content_ID() {
        return UM_Key_Content_ID;
    }

    public String getUM_Key_Content_Include_Video() {
        return UM_Key_Content_Include_Video;
    }

    public String getUM_Key_Content_Picnum() {
        return UM_Key_Content_Picnum;
    }

    public String getUM_Key_Content_Talk() {
        return UM_Key_Content_Talk;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public String getUM_Key_Content_Video_length() {
        return UM_Key_Content_Video_length;
    }

    public String getUM_Key_Submit_Date() {
        return UM_Key_Submit_Date;
    }

    public String getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public String getUM_Key_Video_Type() {
        return UM_Key_Video_Type;
    }

    /**
     * Each setter stores its argument and returns this so calls can be chained.
     */
    public UmengPublishEventEntity setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
        return this;
    }

    /**
     * Picture count is a String here, while UmengContentDetailEntity keeps it as an int, so pass
     * e.g. String.valueOf(3).
     */
    public UmengPublishEventEntity setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    /**
     * Video length is a free-form string with no unit or format imposed by this class.
     */
    public UmengPublishEventEntity setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
        return this;
    }

    /**
     * The submit date is stored as given; this class fixes no date format.
     */
    public UmengPublishEventEntity setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
        return this;
    }

    /**
     * The user ID is a String here but an int in UmengContentDetailEntity, so moving a value
     * between them needs a conversion such as String.valueOf or Integer.parseInt.
     */
    public UmengPublishEventEntity setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;

    }

    public UmengPublishEventEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Video_Type(String UM_Key_Video_Type) {
        this.UM_Key_Video_Type = UM_Key_Video_Type;
        return this;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, one per line after the first, with nulls printed as "null".
        return "UmengPublishEventEntity{" +
                "UM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_ID=" + UM_Key_Content_ID +
                "\nUM_Key_Content_Talk=" + UM_Key_Content_Talk +
                "\nUM_Key_Content_Details=" + UM_Key_Content_Details +
                "\nUM_Key_Content_Forum=" + UM_Key_Content_Forum +
                "\nUM_Key_Content_Picnum=" + UM_Key_Content_Picnum +
                "\nUM_Key_Content_Include_Video=" + UM_Key_Content_Include_Video +
                "\nUM_Key_Video_Type=" + UM_Key_Video_Type +
                "\nUM_Key_Content_Video_length=" + UM_Key_Content_Video_length +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\nUM_Key_Submit_Date=" + UM_Key_Submit_Date +
                "\n}";
    }
}
