package com.pelmevex.app107059.entity;

/** A reply without data: ret 0 is success, text the server's message. */
public class BaseResultEntity {
    private int ret;
    private String text;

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
}
