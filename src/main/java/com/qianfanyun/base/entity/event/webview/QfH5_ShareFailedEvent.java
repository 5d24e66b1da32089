package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_ShareFailedEvent {
    /**
     * The reason the share failed, as set by whoever posts the event.
     */
    private String failedReason;

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
