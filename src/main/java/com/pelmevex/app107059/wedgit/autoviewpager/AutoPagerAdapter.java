/*
 * Turns a list into a PagerAdapter that repeats it many times, so swiping seems endless. Each page
 * is built fresh from an image filling the page, a badge at bottom-start and a close button at
 * top-end. The subclass fills all three through the bind methods. bindViewPager must run before
 * setStartIndex, which needs the stored pager.
 */
package com.pelmevex.app107059.wedgit.autoviewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app107059.R;

import java.util.List;

/**
 * Endless pager over a list: each page is an image with an ad badge and a close button,
 * filled by the subclass.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {
    /** Pages per item, so the pager can be swiped on for a long time either way. */
    private static final int LOOPS = 1000;
    protected final Context context;
    protected final List<T> list;
    private AutoViewPager pager;

    public AutoPagerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void bindCloseButton(ImageView closeButton, T item);

    public abstract void bindImage(SimpleDraweeView imageView, int position, T item);

    public abstract void bindAdvertBadge(ImageView advertBadgeView, T item);

    public void bindViewPager(AutoViewPager pager, AutoPagerAdapter<T> adapter) {
        this.pager = pager;
        pager.setAdapter(adapter);
        pager.startAutoScroll();
    }

    /** Shows item index, in the middle of the loop. */
    public void setStartIndex(int index) {
        if (pager != null && getRealCount() > 0) {
            int real = getRealCount();
            // With 3 items and index 4 this is 3 * 500 + 1 = 1501, the middle of 3000 pages,
            // showing item 1; a single item has no loop, and any index maps to 0.
            pager.setCurrentItem(getCount() > real ? real * (LOOPS / 2) + index % real : index % real, false);
        }
    }

    public int getRealCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        // Loops only with two or more items: 3 items give 3000 pages, 1 item gives one page, and
        // none gives zero.
        return real > 1 ? real * LOOPS : real;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps the loop position back to an item: page 1501 of 3 items is item 1, and bindImage
        // receives that same index.
        int p = position % getRealCount();
        T item = list.get(p);
        FrameLayout page = new FrameLayout(context);
        SimpleDraweeView image = new SimpleDraweeView(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        page.addView(image, new FrameLayout.LayoutParams(-1, -1));
        ImageView badge = new ImageView(context);
        badge.setImageResource(R.drawable.ic_ad_badge);
        page.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ic_ad_close);
        page.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        bindImage(image, p, item);
        bindAdvertBadge(badge, item);
        bindCloseButton(close, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep the old
        // ones.
        return POSITION_NONE;
    }
}
