/*
 * Holds a pushed picture's icon address together with its width and height.
 */
package com.qianfanyun.base.entity.chat;

/**
 * A picture a service account pushes (showType 200).
 */
public class ServicePushImageEntity {
    private String icon;
    /**
     * Width and height read 0 until set, so an aspect ratio worked out from them needs a zero
     * check.
     */
    private int width;
    private int height;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
