package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows the list of the page shown under a scrollable header, to tell whether it is at its top.
 */
public class ScrollableHelper {

    /** A page whose list scrolls under the header. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer current;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.current = container;
    }

    /** setCurrentScrollableContainer, under the name the anonymous page calls it. */
    public void setCurrentContainer(ScrollableContainer container) {
        setCurrentScrollableContainer(container);
    }

    /** Whether the current page's list is scrolled to its top (or there is none). */
    public boolean isTop() {
        // With no page set, or a page with no list, the page counts as at its top, so dragging
        // down can always bring the header back.
        View view = current == null ? null : current.getScrollableView();
        // canScrollVertically(-1) turns false once nothing is left above.
        return view == null || !view.canScrollVertically(-1);
    }
}
