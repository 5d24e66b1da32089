/*
 * Public fields for one item, with score held as a string rather than a number.
 */
package com.pelmevex.app107059.entity;

/**
 * 指补商品
 */

public class ZhiBuEntity {

    public int index;
    public String name;
    public String badge;
    public String unit;
    public String cover;
    public String direct;//跳转详情
    public String score;
}
