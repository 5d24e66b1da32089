package com.pelmevex.app107059.event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class HasReceivedEvent {
    /**
     * An int, not a boolean; it reads 0 until set.
     */
    private int hasReceived;

    public int getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(int hasReceived) {
        this.hasReceived = hasReceived;
    }
}
