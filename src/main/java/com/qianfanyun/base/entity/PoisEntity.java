package com.qianfanyun.base.entity;

/**
 * One place from a map search: its name and street address.
 */
public class PoisEntity {
    /**
     * Both fields are null until set, and neither is checked for format.
     */
    private String name;
    private String addr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
