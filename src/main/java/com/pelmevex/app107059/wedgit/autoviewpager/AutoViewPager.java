/*
 * Advances a ViewPager by one page every four seconds on the main thread. Scrolling starts when
 * the pager is attached to a window and stops when it is detached. On detaching, it also reports
 * the current item's index to a listener.
 */
package com.pelmevex.app107059.wedgit.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns to the next page every few seconds while it is on screen.
 */
public class AutoViewPager extends ViewPager {
    private static final long INTERVAL = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRestartListener onRestartListener;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // Reposts itself even when there is one page or none, so the tick keeps running until
            // stopAutoScroll.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing the pending tick first keeps repeated starts, such as bindViewPager followed by
        // attaching, from running two chains at once.
        stopAutoScroll();
        running = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(next);
    }

    public boolean isAutoScrolling() {
        return running;
    }

    public void setOnRestartListener(OnRestartListener listener) {
        this.onRestartListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        // The page shown now is where the pager restarts when it is bound again.
        if (onRestartListener != null && getAdapter() instanceof AutoPagerAdapter) {
            // Math.max keeps an empty list from dividing by zero; page 1501 with 3 items reports
            // index 1.
            onRestartListener.onRestart(getCurrentItem() % Math.max(1, ((AutoPagerAdapter<?>) getAdapter()).getRealCount()));
        }
        super.onDetachedFromWindow();
    }

    public interface OnRestartListener {
        void onRestart(int index);
    }
}
