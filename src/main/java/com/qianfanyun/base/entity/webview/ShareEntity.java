/*
 * Describes what is shared. The eight-argument constructor sets all core fields, and the two
 * longer ones delegate to it, passing their anonymous argument into the shareFlag slot. Only the
 * thread form also stores wxParams. User-page data (userName, userAvatar, isUser) and from are
 * filled afterwards through setters. The class is Serializable but bitmap is transient, so after
 * serialization only imageUrl survives and getBitmap returns null.
 */
package com.qianfanyun.base.entity.webview;

import android.graphics.Bitmap;

import com.qianfanyun.base.entity.WxParams;

import java.io.Serializable;

/**
 * 分享的内容：标题、链接、描述、图片，以及帖子的分享附加信息
 */
public class ShareEntity implements Serializable {
    private String id;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int shareType;
    private int shareFlag;
    private String direct;
    private WxParams wxParams;
    private transient Bitmap bitmap;

    /**
     * Sets id, title, link, content, imageUrl, shareType, shareFlag and direct; these have no
     * setters except imageUrl, so they are fixed after construction.
     */
    public ShareEntity(String id, String title, String link, String content, String imageUrl, int shareType, int shareFlag, String direct) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.shareFlag = shareFlag;
        this.direct = direct;
    }

    /** A thread's share: the counts are not kept; text is the thread text, direct its address. */
    public ShareEntity(String id, String title, String link, String content, String imageUrl, int shareType, int commentCount,
                       int awardState, int anonymous, String text, String direct, String extra, WxParams wxParams) {
        // anonymous becomes shareFlag. text and extra are accepted but not stored, so getContent
        // returns content, not text.
        this(id, title, link, content, imageUrl, shareType, anonymous, direct);
        this.wxParams = wxParams;
    }

    /** A user's page share (commentCount and awardState are not kept). */
    public ShareEntity(String id, String title, String link, String content, String imageUrl, int shareType, int commentCount,
                       int awardState, int anonymous, String direct) {
        // The same delegation without wxParams, so getWxParams returns null for a share built this
        // way.
        this(id, title, link, content, imageUrl, shareType, anonymous, direct);
    }

    private String userName;
    private String userAvatar;
    /**
     * Defaults to 0, so a share built without setIsUser counts as a company's under the rule on
     * setIsUser.
     */
    private int isUser;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    /** 1 a person's page, otherwise a company's. */
    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public int getIsUser() {
        return isUser;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    /**
     * The only core field with a setter, so the image can be swapped after construction while
     * title, link and content stay as built.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Where the shared thing comes from (0 forum, 1 local home, 2 topic, 4 homepage, 5 special topic). */
    private int from;

    /**
     * Returns 0, meaning forum, until setFrom is called, so an unset share reads as coming from
     * the forum.
     */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * Null for shares from the eight- and ten-argument constructors.
     */
    public WxParams getWxParams() {
        return wxParams;
    }

    /**
     * Null unless setBitmap ran on this same instance since it was built or deserialized.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
