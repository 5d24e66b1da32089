/*
 * Bean with an int id, 0 when unset, and a scheme string, null when unset. It has plain accessors
 * only.
 */
package com.pelmevex.app107059.entity;

/**
 * 网页要的红包信息：红包id和打开它的链接
 */
public class RedPacketJsEntity {
    private int id;
    private String scheme;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
