/*
 * Wraps a ClassifyPublishBean with an int ret and a text string. Its three public fields are read
 * or written directly or through accessors that do nothing else.
 */
package com.pelmevex.app107059.classify.entity;

public class ClassifyPublishEntity {

    public ClassifyPublishBean data;
    public int ret;
    public String text;

    public ClassifyPublishBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ClassifyPublishBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
