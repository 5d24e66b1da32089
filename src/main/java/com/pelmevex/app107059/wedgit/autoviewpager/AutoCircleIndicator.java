/*
 * Draws one dot per real item of a linked ViewPager, centred in this view, and fills the dot of
 * the current item. setViewPager records the pager and listens for page changes. It maps
 * endless-loop positions back to item indexes with a modulo.
 */
package com.pelmevex.app107059.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager; the dot of the shown item is filled white.
 */
public class AutoCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int selected;

    public AutoCircleIndicator(Context context) {
        super(context);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        selected = count() == 0 ? 0 : viewPager.getCurrentItem() % count();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each setViewPager call adds another listener; this pager check stops listeners
                // left from an earlier pager from moving the dot.
                if (pager == viewPager && count() > 0) {
                    selected = position % count();
                    invalidate();
                }
            }
        });
        invalidate();
    }

    /** Number of items, not of endless pages. */
    int count() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float r = getHeight() / 3f;
        float step = r * 3;
        // Centres the dots: a height of 30 gives radius 10 and spacing 30, so three dots in a
        // width of 200 sit at x 70, 100 and 130.
        float x = (getWidth() - step * (n - 1)) / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
        }
    }
}
