package com.pelmevex.app107059.event.pai;

/**
 * Bus event that removes the Pai row at position from the square.
 */
public class ItemRemoveEvent {
    /**
     * Final, so receivers can't move the position after the event is posted.
     */
    private final int position;

    public ItemRemoveEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
