/*
 * Carries a result to the page named by the inherited tag: the JS function name, an int order id,
 * a result code and a result text. All are set and read through plain accessors.
 */
package com.qianfanyun.base.entity.event.my;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PayResultEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String functionName;
    /**
     * orderId is an int here, while GiftResultEvent keeps its order id as a String.
     */
    private int orderId;
    private int resultCode;
    private String resultText;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
