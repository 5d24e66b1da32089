/*
 * Holds one display entry: the sender's name and avatar, the gift's name and cover, and a count,
 * all as plain fields.
 */
package com.pelmevex.app107059.entity.gift;

/** What the gift display shows: who sent which gift, how many. */
public class GiftDisplayEntity {
    private String userName;
    private String avatar;
    private String giftName;
    private String giftCover;
    /**
     * giftCount is an int starting at 0, so an entry built without setGiftCount shows zero. The
     * gift's name and cover are stored as Strings here rather than as a GiftDialogEntity, so a
     * later change to a GiftDialogEntity does not reach this entry.
     */
    private int giftCount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
