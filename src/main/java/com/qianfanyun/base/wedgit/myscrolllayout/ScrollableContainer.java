package com.qianfanyun.base.wedgit.myscrolllayout;

/**
 * A page inside a scrollable header layout: the view that scrolls, and whether it can scroll on.
 */
public interface ScrollableContainer extends ScrollableHelper.ScrollableContainer {
    /**
     * Adds a direction check to getScrollableView, inherited from the helper's interface.
     */
    boolean canScrollVertically(int direction);
}
