package com.pelmevex.app107059.event.message;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ShareSuccessEvent {
    /**
     * Stays 0 unless setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
