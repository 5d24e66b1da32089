/*
 * Pairs an atName string with an int user_id; the only constructor requires both values, and
 * setters can change them later.
 */
package com.pelmevex.app107059.entity;

public class NewAtInfo {

    private String atName;

    private int user_id;

    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    public String getAtName() {
        return this.atName;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
