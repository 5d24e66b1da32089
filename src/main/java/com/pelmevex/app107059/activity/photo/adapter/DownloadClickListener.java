/*
 * Starts the full-size download for one chat preview page when its original-image bar is tapped.
 * It hands the page's entity and views to a DownloadProgressCallback, which updates them as the
 * download proceeds.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c8.PicDownloader;

import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final TextView stateText;
    public final PhotoPreviewEntity entity;

    public final RelativeLayout layout;
    public final PhotoImageView photoView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView stateText, RelativeLayout layout, PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateText = stateText;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        // Only state 0 starts a download, and moving to 1 first means repeat taps during or after
        // a download do nothing.
        if (entity.state == 0) {
            entity.state = 1;
            stateText.setText(0 + "%");
            // This is the same cache path that PhotoSeeAndSaveChatAdapter.instantiateItem checks,
            // so a page rebuilt later finds the saved file.
            String path = adapter.getCachePath(entity.big_src);
            PicDownloader.instance.download(entity.big_src, path, new DownloadProgressCallback(this));
        }
    }
}
