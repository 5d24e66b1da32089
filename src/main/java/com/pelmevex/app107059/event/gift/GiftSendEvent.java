/*
 * Holds a callback name, the gift entity, an order id and an int status, each set one at a time
 * through setters after construction. An unset status reads as 0, so a receiver cannot tell a
 * status of 0 from one that was never set.
 */
package com.pelmevex.app107059.event.gift;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class GiftSendEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String callbackName;
    private com.pelmevex.app107059.entity.gift.GiftDisplayEntity gift;
    private String orderId;
    private int status;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public com.pelmevex.app107059.entity.gift.GiftDisplayEntity getGift() {
        return gift;
    }

    public void setGift(com.pelmevex.app107059.entity.gift.GiftDisplayEntity gift) {
        this.gift = gift;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
