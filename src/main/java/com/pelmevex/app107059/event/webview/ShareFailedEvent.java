package com.pelmevex.app107059.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ShareFailedEvent {
    /**
     * Null until set, so receivers must allow for no reason.
     */
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
