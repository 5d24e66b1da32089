/*
 * Carries a thread's identifiers, its title, several int flags and its share text, link and image,
 * set together by the only constructor. Receivers read them through the getters; the setters let a
 * sender change any field before posting.
 */
package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class GetParamsEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * No constructor without arguments is declared, so every field gets its value when the event
     * is created.
     */
    private int fid;
    private int tid;
    private int authorId;
    private String threadTitle;
    private int isPing;
    private int isFavor;
    private String shareLink;
    private String shareImg;
    private String shareContent;
    /**
     * replyNum is a String, unlike the int fields around it.
     */
    private String replyNum;
    private int canDel;

    /**
     * Arguments map one to one onto the fields in declaration order, so fid, tid and authorId, all
     * ints, are easy to swap; none is checked, and null strings pass through.
     */
    public GetParamsEvent(int fid, int tid, int authorId, String threadTitle, int isPing, int isFavor, String shareLink, String shareImg, String shareContent, String replyNum, int canDel) {
        this.fid = fid;
        this.tid = tid;
        this.authorId = authorId;
        this.threadTitle = threadTitle;
        this.isPing = isPing;
        this.isFavor = isFavor;
        this.shareLink = shareLink;
        this.shareImg = shareImg;
        this.shareContent = shareContent;
        this.replyNum = replyNum;
        this.canDel = canDel;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsPing() {
        return isPing;
    }

    public void setIsPing(int isPing) {
        this.isPing = isPing;
    }

    public int getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public int getCanDel() {
        return canDel;
    }

    public void setCanDel(int canDel) {
        this.canDel = canDel;
    }
}
