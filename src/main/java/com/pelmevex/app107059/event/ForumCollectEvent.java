/*
 * Holds one board follow change as an int flag, a board id, a name, a logo and an optional index,
 * all set through setters with no logic.
 */
package com.pelmevex.app107059.event;

/** A board was followed (isFollow 1) or unfollowed (0); childPlatIndex only when opened from the all-boards list. */
public class ForumCollectEvent {
    /**
     * isFollow is a plain int, so this class does not reject values other than 1 and 0.
     */
    private int isFollow;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    /**
     * The field starts at -1, so an event whose index was never set reads -1 rather than 0, which
     * is a valid position.
     */
    private int childPlatIndex = -1;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
