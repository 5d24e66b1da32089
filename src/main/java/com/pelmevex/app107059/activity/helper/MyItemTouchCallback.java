package com.pelmevex.app107059.activity.helper;

/**
 * Drag-to-reorder of a list's rows.
 */
public class MyItemTouchCallback {

    /** A drag ended: the list's new order is final. */
    public interface OnFinishDragListener {
        void onFinishDrag();
    }
}
