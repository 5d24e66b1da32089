/*
 * Mutable serializable bean that tells an active-users list which row to update. It holds the row
 * position, the new follow and followed-back values, two flags for which list opened the page, and
 * two more ints that describe that list. Every field is zero or false until set.
 */
package events;

import java.io.Serializable;

/**
 * Follow state changed on a personal page opened from an active-users list: the list updates that row.
 */
public class ActiveEvent implements Serializable {
    private int position;
    private int follow;
    private int beFollowed;
    /**
     * from24Active and fromTotalActive are separate flags, so a receiver can test each list on its
     * own.
     */
    private boolean from24Active;
    private boolean fromTotalActive;
    private int listHowLong;
    private int listWho;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public boolean isFrom24Active() {
        return from24Active;
    }

    public void setFrom24Active(boolean from24Active) {
        this.from24Active = from24Active;
    }

    public boolean isFromTotalActive() {
        return fromTotalActive;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public int getListHowLong() {
        return listHowLong;
    }

    public void setListHowLong(int listHowLong) {
        this.listHowLong = listHowLong;
    }

    public int getListWho() {
        return listWho;
    }

    public void setListWho(int listWho) {
        this.listWho = listWho;
    }
}
