package com.pelmevex.app107059.classify.entity;

/**
 * A named single value, the one-value form of ValueListEntity.
 */
public class ValueEntity {

    /**
     * name has no getter; only val has one.
     */
    public String name;
    public String val;

    public String getVal() {
        return val;
    }
}
