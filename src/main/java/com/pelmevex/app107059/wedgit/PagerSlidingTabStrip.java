/*
 * setViewPager rebuilds the strip from the pager's adapter, one centred TextView per page in a
 * single horizontal row, and registers a page listener on the pager. That listener moves the
 * selected state to the new page's tab and forwards all three callbacks to the delegate. The
 * delegate is read when each event arrives, so it may be set before or after setViewPager.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip above a ViewPager: one tab per page title; a tap turns to its page, the current
 * page's tab is selected.
 */
public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
    private ViewPager.OnPageChangeListener delegate;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Also told of the pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    public void setViewPager(final ViewPager pager) {
        // Drops the row built by a previous call.
        removeAllViews();
        final LinearLayout tabs = new LinearLayout(getContext());
        addView(tabs);
        // The adapter must be set first. Without one the strip is left empty, but the listener is
        // still added.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // The padding is 12dp on the sides and 6dp top and bottom, e.g. 24 and 12 px at
            // density 2.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setSelected(i == pager.getCurrentItem());
            // A tap only moves the pager; the selected state changes in onPageSelected below.
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(i == position);
                }
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
    }
}
