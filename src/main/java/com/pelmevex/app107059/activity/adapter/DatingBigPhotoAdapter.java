/*
 * Pages through dating photos, building each page in code as a frame that holds a full-size image.
 * When showMenu is set, the frame also holds an overlay text button. Both touch targets report
 * through one callback with an integer code: 1 from the image and 0 from the button. setData
 * copies the incoming list, so later changes to that list do not affect the pages until it is
 * called again.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dating photos one per page. A tap on a photo answers 1 (close); with the menu shown, its
 * "all photos" button answers 0 (open the album).
 */
public class DatingBigPhotoAdapter extends PagerAdapter {
    private final Context context;
    private final boolean showMenu;
    private final Function1<Integer, Unit> onAction;
    private final List<PhotoInfoEntity> data = new ArrayList<>();

    public DatingBigPhotoAdapter(Context context, boolean showMenu, Function1<Integer, Unit> onAction) {
        this.context = context;
        this.showMenu = showMenu;
        this.onAction = onAction;
    }

    public void setData(List<PhotoInfoEntity> photos) {
        data.clear();
        data.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its root FrameLayout, returned by instantiateItem, so an
        // identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        PhotoInfoEntity photo = data.get(position);
        // A null entry passes a null URL to the loader instead of failing here.
        ImageLoader.loadImage(image, photo == null ? null : photo.getBig_url());
        image.setOnClickListener(v -> onAction.invoke(1));
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (showMenu) {
            TextView all = new TextView(context);
            all.setText("全部照片");
            all.setOnClickListener(v -> onAction.invoke(0));
            // Added after the image, so it draws on top, at the frame's top-left corner.
            page.addView(all, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casts the key back to a View, which holds because instantiateItem returns the page view
        // itself.
        container.removeView((View) object);
    }
}
