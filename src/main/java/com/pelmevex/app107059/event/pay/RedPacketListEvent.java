package com.pelmevex.app107059.event.pay;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RedPacketListEvent {
    /**
     * Null until set; the list is kept as given, not copied.
     */
    private String callbackName;
    /**
     * May be null or empty; receivers must handle both.
     */
    private java.util.List<com.pelmevex.app107059.entity.RedPacketJsEntity> list;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public java.util.List<com.pelmevex.app107059.entity.RedPacketJsEntity> getList() {
        return list;
    }

    public void setList(java.util.List<com.pelmevex.app107059.entity.RedPacketJsEntity> list) {
        this.list = list;
    }
}
