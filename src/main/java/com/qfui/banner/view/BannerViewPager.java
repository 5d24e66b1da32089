/*
 * Builds a looping banner on ViewPager. bindData copies the items, installs an adapter that
 * inflates layoutId for each page and lets the Binder fill it, and adds a lifecycle observer that
 * stops the loop on ON_DESTROY. startLoop posts the next Runnable on a main-looper Handler; each
 * run turns one page, wrapping from last to first, and posts itself again while looping is true.
 * attachIndicator reads the item count once, so it belongs after bindData.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages made from a layout per item, turning every few seconds while looping; it stops
 * when the owner's lifecycle ends.
 */
public class BannerViewPager extends ViewPager {

    /** Fills one page's view from its item. */
    public interface Binder<T> {
        void bind(View view, T item, int position);
    }

    /**
     * Delay in milliseconds between page turns, and also the wait before the first turn after
     * startLoop.
     */
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    /**
     * Checked by next so the chain of posts ends once stopLoop clears it.
     */
    private boolean looping;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one item the loop ends without reposting. With 3 items on page 2, (2 +
            // 1) % 3 turns to page 0, animated.
            if (looping && items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size(), true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerViewPager bindData(Lifecycle lifecycle, final List<T> data, final int layoutId, final Binder<T> binder) {
        // The adapter counts from this copy but binds pages from data, so both must hold the same
        // items for positions to match.
        items.clear();
        items.addAll(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's view is also its key, since instantiateItem returns the view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Stopping on ON_DESTROY removes the pending Runnable, so no more page turns run for an
        // owner that has been destroyed.
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    /** The indicator shows the page count and follows the current page. */
    public BannerViewPager attachIndicator(final NormalIndicator indicator) {
        // The count is read only here, so a later bindData does not change the number of dots.
        indicator.setCount(items.size());
        indicator.setCurrent(getCurrentItem());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
        return this;
    }

    public void startLoop() {
        // Any pending turn is cleared first, so calling startLoop twice still leaves a single
        // chain of posts.
        stopLoop();
        looping = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(next);
    }
}
