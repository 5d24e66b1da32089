/*
 * Holds an int ret, a text string and a data payload that is a plain list of strings, with
 * accessors that only read or assign the fields.
 */
package com.pelmevex.app107059.classify.entity;

import java.util.List;

/**
 * desc -> 模糊查询
 */
public class FuzzySearchEntity {

    public List<String> data;
    public int ret;
    public String text;

    public List<String> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
