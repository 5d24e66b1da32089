package com.pelmevex.app107059.newforum.entity;

import java.io.Serializable;

/**
 * One picture of a collage and its place in the collage (in the layout's own units).
 */
public class SingleImageInfo implements Serializable {
    private String picPath;
    /**
     * left and top give the picture's top-left corner. PingTuWidget scales all four values by the
     * view width divided by the canvas width.
     */
    private int left;
    private int top;
    private int width;
    private int height;

    public SingleImageInfo(String picPath, int left, int top, int width, int height) {
        this.picPath = picPath;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
