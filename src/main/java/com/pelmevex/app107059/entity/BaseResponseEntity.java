/*
 * Generic result wrapper with an int ret code, a text message and a payload whose type T the
 * caller chooses; the fields are public and also have getters and setters.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;

/**
 * 返回结果基类数据
 */

public class BaseResponseEntity<T> implements Serializable {
    public int ret;
    public String text;
    public T data;


    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public T getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is appended through its own toString, so the output depends on T and shows null
        // when no payload is set.
        return "BaseResponseEntity{" +
            "ret=" + ret +
            ", text='" + text + '\'' +
            ", data=" + data +
            '}';
    }
}
