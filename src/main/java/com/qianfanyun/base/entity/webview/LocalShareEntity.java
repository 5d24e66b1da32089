/*
 * Keeps the share panel's local state for either a post or a user's page, chosen by which
 * constructor runs. Report details are filled afterwards through setters and do not depend on that
 * choice. Fields a constructor does not set keep Java defaults: 0, false or null.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.WxParams;

/**
 * 分享面板里本地的状态：帖子或用户的链接、拉黑状态、作者等
 */
public class LocalShareEntity {
    private String id;
    private String link;
    private int type;
    private String authorName;
    private int userId;
    private boolean inBlacklist;
    private String remarkName;
    /**
     * Null until settTitle is called; neither constructor sets it.
     */
    private String tTitle;
    private WxParams wxParams;

    /**
     * Of its twelve parameters only id, link, type, authorName, userId and wxParams are stored.
     * loadState, commentCount, awardState, replyCount, lastPage and named are accepted but not
     * kept, and inBlacklist stays false while remarkName stays null.
     */
    public LocalShareEntity(String id, String link, int type, int loadState, int commentCount, int awardState, String authorName,
                            int replyCount, int userId, boolean lastPage, boolean named, WxParams wxParams) {
        this.id = id;
        this.link = link;
        this.type = type;
        this.authorName = authorName;
        this.userId = userId;
        this.wxParams = wxParams;
    }

    /** A user's page: uid, blacklist state, remark and name. */
    public LocalShareEntity(String link, int type, String uid, boolean inBlacklist, String remarkName, String name, WxParams wxParams) {
        // The uid string becomes id; userId is not set and stays 0, so read the user from getId
        // here.
        this.id = uid;
        this.link = link;
        this.type = type;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.authorName = name;
        this.wxParams = wxParams;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    // ---- what a report from the share panel is about ----
    private int reportBelongId;
    /**
     * The report fields start at 0 and change only through their setters, whichever constructor
     * built the object.
     */
    private int reportType;
    private int reportUid;
    private int authorId;

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    /** 1 a person, 2 a company. */
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getAuthorId() {
        return authorId;
    }

    /**
     * authorId is separate from userId; setting one does not change the other.
     */
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
