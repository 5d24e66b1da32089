package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * A page inside a scrollable header layout: the view that scrolls, and whether it can scroll on.
 */
public interface ScrollableContainer {
    View getScrollableView();

    boolean canScrollVertically(int direction);
}
