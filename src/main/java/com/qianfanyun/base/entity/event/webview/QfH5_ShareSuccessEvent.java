package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_ShareSuccessEvent {
    /**
     * The platform the share went to, as set by the poster.
     */
    private String platType;

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }
}
