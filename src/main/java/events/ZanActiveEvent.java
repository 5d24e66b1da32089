/*
 * Mutable serializable bean with the same row-update fields as ActiveEvent, but one flag for the
 * likes list replaces the two active-list flags. Fields that are not set stay zero or false.
 */
package events;

import java.io.Serializable;

/**
 * Follow state changed on a personal page opened from the likes list: the list updates that row.
 */
public class ZanActiveEvent implements Serializable {
    /**
     * position is the row index, in the list that opened the personal page, that the receiving
     * list updates.
     */
    private int position;
    private int follow;
    private int beFollowed;
    private boolean fromZanActive;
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

    public boolean isFromZanActive() {
        return fromZanActive;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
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
