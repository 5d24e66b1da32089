package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The server's reply envelope: ret 0 is success, text the message, data the payload.
 */
public class BaseEntity<T> implements Serializable {

    private int ret;
    private String text;
    /**
     * Null until set. Java serialization of this object also needs T itself to be Serializable.
     */
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
