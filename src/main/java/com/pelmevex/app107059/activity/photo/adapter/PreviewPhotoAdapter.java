/*
 * Pages a list of selected images in a ViewPager. Each page is built in code as a PhotoImageView
 * that loads the item's path and reports taps by position to an optional PreviewTapListener.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.photo.SelectImageEntity;
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;

import gesture.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    public List<SelectImageEntity> items;
    public Context context;
    public PreviewTapListener tapListener;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;

    public PreviewPhotoAdapter(final Context context, Activity activity, List<SelectImageEntity> items) {
        this.context = context;
        this.items = items;
        this.defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setTapListener(PreviewTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView image = new PhotoImageView(container.getContext());
        image.loadImage(items.get(position).getPath());
        // The position is captured when the page is built. Because getItemPosition forces a
        // rebuild on notifyDataSetChanged, it is refreshed after data changes.
        image.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (tapListener != null) {
                    tapListener.onItemTap(position);
                }
            }
        });
        // An exception from addView is printed and swallowed, and the view is still returned as
        // the page.
        try {
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager destroy and recreate every page whenever
        // notifyDataSetChanged is called. Edits to items show up, at the cost of reloading each
        // image.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Receives the index of the tapped page; it is set through setTapListener and may be left
     * null.
     */
    public interface PreviewTapListener {
        void onItemTap(int position);
    }
}
