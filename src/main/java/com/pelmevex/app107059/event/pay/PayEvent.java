/*
 * Holds two int result values (code and resultCode), a string order id and an int payId, each set
 * separately. Since every int defaults to 0, a receiver cannot tell a field left unset from one
 * set to 0.
 */
package com.pelmevex.app107059.event.pay;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PayEvent {
    private int code;
    private String orderId;
    private int payId;
    private int resultCode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
