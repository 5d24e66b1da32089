/*
 * Extends the common share payload with a thread's state for the share panel: whether it may be
 * deleted, its board, its red-packet id and status, and its collection and author fields. The
 * constructor passes the common share fields to ShareEntity and fixes the four thread-specific
 * ones as final.
 */
package com.pelmevex.app107059.entity.forum;

import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * 帖子页分享面板的内容：分享信息加上帖子的收藏、作者、删除和红包状态
 */
public class ForumShareEntity extends ShareEntity {
    private final int canDelete;
    private final int fid;
    private final int packageId;
    private final int packageStatus;
    /**
     * isCollect and authorId are not set by the constructor. They stay 0 until their setters run,
     * which lets them change after the panel object is built.
     */
    private int isCollect;
    private int authorId;

    public ForumShareEntity(String tid, String title, String link, String content, String imageUrl, int shareType, int canDelete,
                            int fid, int packageId, int packageStatus, int shareFlag, String direct) {
        super(tid, title, link, content, imageUrl, shareType, shareFlag, direct);
        this.canDelete = canDelete;
        this.fid = fid;
        this.packageId = packageId;
        this.packageStatus = packageStatus;
    }

    public int getCanDelete() {
        return canDelete;
    }

    public int getFid() {
        return fid;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getPackageStatus() {
        return packageStatus;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
