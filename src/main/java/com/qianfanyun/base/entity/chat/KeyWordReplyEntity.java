package com.qianfanyun.base.entity.chat;

/**
 * One line of a keyword auto-reply: its text and an optional colour ("#FF0000" or "FF0000").
 */
public class KeyWordReplyEntity {
    private String title;
    /**
     * May be null or empty; any colour parsing must cope with both forms named above.
     */
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
