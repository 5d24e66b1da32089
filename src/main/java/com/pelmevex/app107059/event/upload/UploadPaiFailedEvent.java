package com.pelmevex.app107059.event.upload;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class UploadPaiFailedEvent {
    /**
     * Defaults to 0, which is also a real first position.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
