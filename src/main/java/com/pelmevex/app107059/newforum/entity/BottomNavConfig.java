/*
 * Holds toolbar formatting state: style and alignment flags, list flags, a font size that starts
 * at 3, and a color string that starts null.
 */
package com.pelmevex.app107059.newforum.entity;

public class BottomNavConfig {
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;
    public int fontSize = 3;
    public String color;

    /**
     * Clears only the boolean flags. fontSize and color keep their current values, so a reset does
     * not restore size 3.
     */
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
