package com.pelmevex.app107059.event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class HasReceivedEvent {
    private boolean hasReceived;

    public boolean getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }
}
