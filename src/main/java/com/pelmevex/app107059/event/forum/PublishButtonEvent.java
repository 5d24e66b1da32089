package com.pelmevex.app107059.event.forum;

/** A board list scrolled: type 0 hides the publish button, 1 shows it again. */
public class PublishButtonEvent {
    /**
     * Fixed at construction; the class comment gives a meaning only to 0 and 1.
     */
    private final int type;

    public PublishButtonEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
