package com.pelmevex.app107059.classify.entity;

import java.io.Serializable;

/**
 * The listing a classify bottom sheet manages: its id, and where it stands in its list (position, index).
 */
public class ClassifyBottomEntity implements Serializable {
    /**
     * Serializable so it can travel in a Bundle under "bottomEntity" to the sheet's pages.
     */
    public int info_id;
    public int position;
    public int index;

    public int getInfo_id() { return info_id; }
    public int getPosition() { return position; }
    public int getIndex() { return index; }
}
