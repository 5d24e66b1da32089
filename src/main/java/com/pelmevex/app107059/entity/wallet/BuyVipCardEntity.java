/*
 * Holds a response with a status code ret, a message text and an int data. The sample shows data
 * as null, but a primitive int reads 0 when nothing is assigned.
 */
package com.pelmevex.app107059.entity.wallet;

public class BuyVipCardEntity {


    /**
     * ret : 200
     * text : null
     * data : null
     */

    public int ret;
    public String text;
    public int data;

    public int getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
