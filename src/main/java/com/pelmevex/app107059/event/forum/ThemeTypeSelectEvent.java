package com.pelmevex.app107059.event.forum;

/** A thread type was picked on the board (0 = all types); its lists reload with it. */
public class ThemeTypeSelectEvent {
    /**
     * Per the class comment, 0 means all types; any other value passes through unchecked.
     */
    private final int typeId;

    public ThemeTypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
