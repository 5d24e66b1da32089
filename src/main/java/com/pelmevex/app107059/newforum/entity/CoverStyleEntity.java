/*
 * One cover option: display name, an int style, and selected and enabled flags.
 */
package com.pelmevex.app107059.newforum.entity;

public class CoverStyleEntity {
    public String name;
    public int style;
    public boolean isSelect;
    public boolean isEnable;
}
