/*
 * Pairs a color string with a selected flag, both set through the constructor.
 */
package com.pelmevex.app107059.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
