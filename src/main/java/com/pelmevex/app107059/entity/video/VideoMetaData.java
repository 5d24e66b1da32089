/*
 * Holds a video's width, height, bit rate and rotation, each as a string with a plain getter and
 * void setter, so callers must parse the values before doing arithmetic.
 */
package com.pelmevex.app107059.entity.video;

public class VideoMetaData {
    public String width;
    public String height;
    public String bitRate;
    public String rotation;

    public String getBitRate() {
        return bitRate;
    }

    public String getHeight() {
        return height;
    }

    public String getRotation() {
        return rotation;
    }

    public String getWidth() {
        return width;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
