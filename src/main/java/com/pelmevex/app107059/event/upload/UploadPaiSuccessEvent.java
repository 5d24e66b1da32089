/*
 * Reports a finished upload with the list position it belongs to, three int ids and three strings
 * (direct, share image, share URL). All of them are filled by setters after construction; ints
 * that are never set stay 0 and strings stay null.
 */
package com.pelmevex.app107059.event.upload;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class UploadPaiSuccessEvent {
    /**
     * The position is whatever index the sender chose; nothing here checks it against any list
     * size.
     */
    private int position;
    private int paiId;
    private int sid;
    private String direct;
    private String shareImg;
    private String shareUrl;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPaiId() {
        return paiId;
    }

    public void setPaiId(int paiId) {
        this.paiId = paiId;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
