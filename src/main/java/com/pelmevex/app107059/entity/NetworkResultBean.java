/*
 * Serializable pair of a title string and an untyped param; getParam returns Object, so callers
 * must cast it back to the type they stored.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable{

    private String title;
    private Object param;

    public NetworkResultBean(String title, Object param){
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
