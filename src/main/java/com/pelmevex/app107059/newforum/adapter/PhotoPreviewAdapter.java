/*
 * Supplies ViewPager pages for a list of attachments: type 2 entries become VideoViews that start
 * on tap, and every other type an ImageView loaded from the attachment's url. Each VideoView stays
 * in videoViews from instantiateItem until destroyItem, so stopPlayView reaches only the pages the
 * pager still holds.
 */
package com.pelmevex.app107059.newforum.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.pelmevex.app107059.newforum.activity.ImagePreviewAndPingTuActivity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Pages of the picked attachments: a picture, or a video (type 2) that plays when tapped.
 */
public class PhotoPreviewAdapter extends PagerAdapter {
    private final Context context;
    private final List<CommonAttachEntity> list;
    private final ImagePreviewAndPingTuActivity activity;
    private final List<VideoView> videoViews = new ArrayList<>();

    public PhotoPreviewAdapter(Context context, List<CommonAttachEntity> list, ImagePreviewAndPingTuActivity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    /** Stops the videos of the pages, when another page is shown. */
    public void stopPlayView() {
        for (VideoView videoView : videoViews) {
            // pause keeps each video at the point it stopped, so a later tap resumes it through
            // start.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate all pages, so
     * the list is read afresh and videoViews is refilled.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt after a delete
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CommonAttachEntity entity = list.get(position);
        View page;
        if (entity.getType() == 2) {
            VideoView videoView = new VideoView(context);
            // Videos play from getOrigin_url, while images load from getUrl.
            videoView.setVideoURI(Uri.parse(entity.getOrigin_url()));
            videoView.setOnClickListener(v -> videoView.start());
            videoViews.add(videoView);
            page = videoView;
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.INSTANCE.loadImage(imageView, entity.getUrl());
            page = imageView;
        }
        // Both kinds of page fill the container, and the view itself is returned as the key
        // object, which matches the identity test in isViewFromObject.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Image pages were never put in videoViews, so for them this remove changes nothing.
        videoViews.remove(object);
        container.removeView((View) object);
    }
}
