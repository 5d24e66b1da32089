package com.pelmevex.app107059.event.forum;

/** The board's filter chose an order: the list page at this position is shown. */
public class TabSwitchEvent {
    /**
     * Used as given; no range check is made here.
     */
    private final int position;

    public TabSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
