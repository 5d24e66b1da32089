/*
 * Pages a list of chat photo previews in a ViewPager, inflating one page per entity. Each page
 * shows the small image first. When a distinct full-size URL exists, it either loads the cached
 * full-size file or asks the image server for the file size and shows a tap-to-download bar.
 * Tapping the bar hands off to DownloadClickListener, whose callbacks write state and progress
 * back onto the shared PhotoPreviewEntity, so a rebuilt page shows the same state. Taps on or
 * outside the photo send message 1203 to the activity's handler.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app107059.entity.QiNiuImageInfo;
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import listener.OnFileReadyListener;
import gesture.OnTapListener;

import api.BlacklistApi;

import java.io.File;
import java.util.List;

import api.ImageInfoApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import gesture.OnOutsidePhotoTapListener;

import crypto.CryptoUtil;

import network.ApiClient;

import util.FormatUtil;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    public List<PhotoPreviewEntity> previewEntities;
    public PhotoSeeAndSaveChatActivity.ChatHandler handler;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> previewEntities, PhotoSeeAndSaveChatActivity.ChatHandler handler) {
        this.activity = activity;
        this.previewEntities = previewEntities;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * 通过图片URL得到其在本地缓存的完整路径
     */
    public String getCachePath(String url) {
        String pathName;
        if (url.contains(".gif") || url.contains(".GIF")) {
            pathName = BlacklistApi.imageCacheDir + CryptoUtil.hash(url) + ".gif";
        } else {
            pathName = BlacklistApi.imageCacheDir + CryptoUtil.hash(url) + ".png";
        }
        return pathName;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the inflated views themselves, so the object passed back is removed directly,
        // and isViewFromObject relies on the same identity.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return previewEntities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int positon) {
        final PhotoPreviewEntity entity = previewEntities.get(positon);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = (PhotoImageView) view.findViewById(R.id.image);
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_orignal);
        final TextView stateText = (TextView) view.findViewById(R.id.tv_state);
        // The long-press save dialog is attached only after the photo view reports its file ready,
        // so no save dialog is offered before that.
        photoView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String str) {
                LogUtil.debug("onFileReady");
                photoView.setOnImageLongClickListener(new PhotoImageView.ImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new DownloadDialog(ActivityJumper.getTopActivity()).showWithUrl(entity.getDownLoadPic());
                    }
                });
            }
        });
        // There is no separate full-size image when big_src is empty or equal to src, so the bar
        // is hidden and only src is loaded.
        if (StringUtil.isEmpty(entity.big_src) || entity.big_src.equals(entity.src)) {
            layout.setVisibility(View.GONE);
            photoView.loadImage(entity.src);
        } else {
            String path = getCachePath(entity.big_src);
            File file = new File(path);
            if (!file.exists()) {
                photoView.loadImage(entity.src);
                // The info query is appended to the URL: "a.jpg" becomes "a.jpg?imageInfo" and
                // "a.jpg?w=1" becomes "a.jpg?w=1|imageInfo".
                String url = entity.big_src.contains("?") ? entity.big_src + "|imageInfo" : entity.big_src + "?imageInfo";
                ApiClient.getInstance().create(ImageInfoApi.class).getImageInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        if (response.code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo info = response.body();
                            // The label follows entity state, which may have changed while this
                            // request was in flight or on an earlier instance of the page. State 0
                            // shows the formatted size, 1 shows the last stored progress, and
                            // anything else shows the completed text.
                            if (entity.state == 0) {
                                stateText.setText("查看原图(" + FormatUtil.formatFileSize(info.size) + ")");
                            } else if (entity.state == 1) {
                                stateText.setText(entity.progress);
                            } else {
                                stateText.setText("已完成");
                            }
                        } else {
                            // Without a 200 response the bar still appears with the plain label,
                            // so the download can be started without knowing the size.
                            layout.setVisibility(View.VISIBLE);
                            stateText.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        stateText.setText("查看原图");
                    }
                });
            } else {
                photoView.loadImage(path);
                layout.setVisibility(View.GONE);
            }
        }
        // Set on every page, including those whose bar is hidden, and the listener itself ignores
        // taps unless entity.state is 0.
        layout.setOnClickListener(new DownloadClickListener(this, entity, stateText, layout, photoView));
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
