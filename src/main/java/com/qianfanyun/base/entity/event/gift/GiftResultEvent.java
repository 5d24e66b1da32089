/*
 * Reports a gift result through the inherited tag, an int success flag, an order id, a display
 * object and the name of a JS callback. The class has plain accessors only.
 */
package com.qianfanyun.base.entity.event.gift;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class GiftResultEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * isSuccess is an int, not a boolean, and reads 0 until set.
     */
    private int isSuccess;
    private String orderId;
    /**
     * The display object is held by reference and stays null until set.
     */
    private com.pelmevex.app107059.entity.gift.GiftDisplayEntity displayEntity;
    private String jsCallbackName;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public com.pelmevex.app107059.entity.gift.GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(com.pelmevex.app107059.entity.gift.GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
