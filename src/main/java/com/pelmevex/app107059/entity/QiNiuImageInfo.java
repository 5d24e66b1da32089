/*
 * Public fields for image metadata: format, height, width, color model, orientation and size.
 */
package com.pelmevex.app107059.entity;

public class QiNiuImageInfo{

    public String format;
    public int height;
    public int width;
    public String colorModel;
    public String orientation;
    public int size;

}
