package com.pelmevex.app107059.event;

/**
 * Bus event that updates one pai row in a list: page carries its position and type its praise count
 * (the hot lists), or type and refresh the same pair.
 */
public class PaiRefreshEvent {
    private int page;
    private int type;
    private int refresh;

    /**
     * The three values are fixed at construction; there are no setters.
     */
    public PaiRefreshEvent(int page, int type, int refresh) {
        this.page = page;
        this.type = type;
        this.refresh = refresh;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public int getRefresh() {
        return refresh;
    }

    /** The row's position, under the name the Pai square reads. */
    public int getPosition() {
        // Same field as getPage(), so the two always agree.
        return page;
    }

    /** The row's new upload state (the square), carried in type. */
    public int getState() {
        // Same field as getType(); a receiver reading both sees one value.
        return type;
    }
}
