/*
 * Pages a list of image path strings in a ViewPager. Each page is a PhotoImageView built from the
 * adapter's context, which forwards taps with the page position to an optional SelectTapListener.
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
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;

import gesture.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    public List<String> paths;
    public Context context;
    public Activity activity;
    public SelectTapListener listener;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;

    public SelectPhotoAdapter(final Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        this.defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setListener(SelectTapListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView image = new PhotoImageView(this.context);
        image.loadImage(paths.get(position));

        // position is fixed at creation. Since getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged rebuilds pages and their listeners with current positions.
        image.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onItemTap(position);
                }
            }
        });

        // Unlike PreviewPhotoAdapter, addView is not guarded here, so an exception reaches the
        // ViewPager.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as gone on notifyDataSetChanged, so removing or reordering paths
        // reloads all visible images.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, matching the identity check in isViewFromObject.
        container.removeView((View) object);
    }

    /**
     * Called with the tapped page index; taps are ignored while no listener is set.
     */
    public interface SelectTapListener {
        void onItemTap(int position);
    }
}
