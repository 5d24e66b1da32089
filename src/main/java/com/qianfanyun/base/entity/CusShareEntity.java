package com.qianfanyun.base.entity;

/** One entry of a custom share list the page hands over. */
public class CusShareEntity {
    private String title;
    private String icon;
    /**
     * A plain int with no named values here; it stays 0 when never set.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
