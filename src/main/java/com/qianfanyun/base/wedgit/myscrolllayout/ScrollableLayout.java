/*
 * Scrolls its own content vertically between 0 and maxY, which is the header height less the
 * toolbar height. Touch interception decides when a drag moves the header instead of the page.
 * onTouchEvent applies the drag as a clamped scroll, and each scroll change reports the offset and
 * maxY to the listener. The helper tells whether the current page's list is at its top.
 */
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header (the first child) above a page: dragging up first scrolls the header away (down to
 * the toolbar height), then the page's list scrolls; dragging down brings the header back once the
 * list is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private OnScrollListener listener;
    private int toolbarHeight;
    /**
     * False turns off both interception and handling, which leaves every touch to the children.
     */
    private boolean canScroll = true;
    private float lastY;

    public ScrollableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    private int maxY() {
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        // A 300 px header with a 100 px toolbar gives a maxY of 200. No children, or a header
        // shorter than the toolbar, gives 0.
        return head == null ? 0 : Math.max(0, head.getHeight() - toolbarHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The page below the header gets the whole height less the toolbar, so it fills the
        // screen once the header is scrolled away.
        if (getChildCount() > 1) {
            View page = getChildAt(getChildCount() - 1);
            int height = MeasureSpec.getSize(heightMeasureSpec) - toolbarHeight;
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // DOWN is never taken, so the child still sees the whole gesture if no interception
            // follows.
            lastY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Positive dy means the finger moved up. lastY stays at the down point here, so once
            // the drag is intercepted, the first onTouchEvent step scrolls by the whole movement
            // since the down.
            float dy = lastY - ev.getY();
            boolean up = dy > 0 && getScrollY() < maxY();
            boolean down = dy < 0 && getScrollY() > 0 && helper.isTop();
            // A drag of 8 px or less stays with the child.
            return Math.abs(dy) > 8 && (up || down);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - ev.getY());
            lastY = ev.getY();
            // The result is clamped to [0, maxY]. With maxY 200, scrollY 180 and dy 50, y becomes
            // 200.
            int y = Math.max(0, Math.min(maxY(), getScrollY() + dy));
            scrollTo(0, y);
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t, maxY());
        }
    }
}
