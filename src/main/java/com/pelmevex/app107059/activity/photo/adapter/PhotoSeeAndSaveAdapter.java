/*
 * A ViewPager adapter that shows a list of attachments one per page, either as a zoomable photo or
 * as a video player with a cover image. instantiateItem picks the page type from whether the
 * entity has a video URL, caches the view by position in views, and destroyItem drops it again.
 * Video pages start through loadVideo, which downloads http sources first and then hands off to
 * playVideo on the UI thread; VideoStopCallback restores the cover and play button afterwards. The
 * two dialogs and pendingVideoUrl are shared across all pages, and taps on either page type finish
 * the activity.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.OptionsDialog;
import com.pelmevex.app107059.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app107059.wedgit.listVideo.widget.TextureVideoView;
import com.pelmevex.app107059.entity.AttachesEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import download.DownloadCallback;
import download.Downloader;

import gesture.OnOutsidePhotoTapListener;

import image.DisplayOptions;
import image.ImageLoader;

import listener.OnFileReadyListener;
import gesture.OnTapListener;

import util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhotoSeeAndSaveAdapter extends PagerAdapter {

    /**
     * Both this and activity are required; context inflates views and loads drawables, while
     * activity supplies the window metrics, the UI thread and finish().
     */
    public final Context context;
    public final List<AttachesEntity> entities = new ArrayList<>();
    /**
     * Keyed by pager position; holds the view returned from instantiateItem until destroyItem
     * removes it, so only pages the pager currently keeps alive are present.
     */
    public final SparseArray<View> views;//缓存视图集合
    public final Drawable placeholderDrawable;
    public final Drawable blackDrawable;
    /**
     * A single save dialog for every photo page; each long press passes its own file path to it.
     */
    public final DownloadDialog saveDialog;
    /**
     * A single options dialog for every video page; playVideo overwrites its URL, so it holds the
     * URL of the video played most recently.
     */
    public final OptionsDialog optionsDialog;
    public final Activity activity;
    public final Handler handler;
    /**
     * URL of the video to start without a tap; createVideoView clears it to "" on the first match,
     * so only the first page built for that URL autoplays.
     */
    public String pendingVideoUrl;

    public PhotoSeeAndSaveAdapter(Context context, Activity activity, Handler handler, String videoUrl) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
        this.pendingVideoUrl = videoUrl;
        views = new SparseArray<>();
        placeholderDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
        saveDialog = new DownloadDialog(context);
        optionsDialog = new OptionsDialog(context);
    }

    /**
     * Looks the view up by position instead of using object, which works because instantiateItem
     * returns the same view it caches under that position.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = views.get(position);
        views.remove(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    /**
     * Appends rather than replaces, so calling twice with the same list shows each entity twice.
     */
    public void addEntities(List<AttachesEntity> entityList) {
        entities.addAll(entityList);
        notifyDataSetChanged();
    }

    /**
     * Builds a photo page; a tap on the photo or outside it closes the activity.
     */
    public final View createPhotoView(String imageUrl) {
        PhotoImageView imageView = new PhotoImageView(context);
        imageView.setImageUrl(imageUrl);
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                activity.finish();
            }
        });
        imageView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                activity.finish();
            }
        });
        imageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File sourceFile, String filePath) {
                imageView.setOnImageLongClickListener(new PhotoImageView.ImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        saveDialog.download(filePath);
                    }
                });
            }
        });
        return imageView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Page type is chosen per entity: an empty video_url gives a photo page from big_url,
        // while any non-empty value gives a video page whose cover is big_url.
        AttachesEntity attachesItem = entities.get(position);
        String imageUrl = attachesItem.getBig_url();
        View view = null;
        if (StringUtil.isEmpty(attachesItem.getVideo_url())) {
            view = createPhotoView(imageUrl);
        } else {
            // If building the video page throws, the trace is printed and view stays null.
            try {
                view = createVideoView(attachesItem);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        views.put(position, view);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the page fills the pager in both
        // directions.
        container.addView(view, -1, -1);
        return view;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key object returned by instantiateItem is the view itself, so identity
        // comparison is enough.
        return view == object;
    }

    /**
     * Builds a video page from the inflated layout: cover image, circular progress, play button
     * and the texture video view, wired together through the player callbacks.
     */
    public final View createVideoView(final AttachesEntity entity) {
        View videoContainer = LayoutInflater.from(context).inflate(R.layout.item_photo_see_save_video, null);
        TextureVideoView videoView = videoContainer.findViewById(R.id.videoview_display);
        ImageView cover = videoContainer.findViewById(R.id.sdv_cover);
        CircleProgressView progressView = videoContainer.findViewById(R.id.circleProgressView);
        RelativeLayout root = videoContainer.findViewById(R.id.rl_root);
        ImageView playButton = videoContainer.findViewById(R.id.imv_play);

        // Before playback starts a tap closes the activity; playVideo sets this listener again and
        // adds the long press.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.log("onCompletion");
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(context, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // When the first video frame renders, the cover fades out over 500 ms and is
                // hidden; the visibility check keeps the fade from running again while the cover
                // is already hidden.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (cover.getVisibility() == View.VISIBLE) {
                        LogUtil.log("ready to start");
                        Animation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(500);
                        cover.startAnimation(alphaAnimation);
                        cover.setVisibility(View.INVISIBLE);
                    }
                }

                return false;
            }

            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            }
        });

        // The cover is sized before its image is set so it keeps the video's aspect ratio from the
        // start.
        fitCoverToScreen(entity, cover);
        if (!StringUtil.isEmpty(entity.getBig_url())) {
            cover.setImageURI(UriUtils.getUri(context, entity.getBig_url()));
            cover.setVisibility(View.VISIBLE);
        }
        // video_url is non-empty here because instantiateItem only builds video pages for such
        // entities. A match skips the play button and starts loading at once.
        if (!StringUtil.isEmpty(pendingVideoUrl) && entity.getVideo_url().equals(pendingVideoUrl)) {
            playButton.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            loadVideo(videoView, progressView, root, entity, playButton);
            pendingVideoUrl = "";
        } else {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressView.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    loadVideo(videoView, progressView, root, entity, playButton);
                }
            });
        }
        // When playback stops, this callback brings back the cover and the play button for this
        // page.
        videoView.setVideoPlayStopCallback(new VideoStopCallback(this, entity, cover, playButton, videoView, progressView, root));
        videoView.setVideoPlayStartCallback(new TextureVideoView.VideoStartCallback() {
            @Override
            public void onStartCallback() {
                // The visibility change is posted to the UI thread so it happens there whichever
                // thread calls back.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playButton.setVisibility(View.GONE);
                    }
                });

            }
        });
        return videoContainer;
    }


    /**
     * Informs the activity's handler with what 1 and the video view before loading starts. URLs
     * beginning with "http", including https, are downloaded and played from the URL the
     * downloader returns. Any other value is passed straight to playVideo as a path.
     */
    public final void loadVideo(TextureVideoView videoView, CircleProgressView progressView, RelativeLayout root, AttachesEntity entity, ImageView playButton) {
        Message message = new Message();
        message.what = 1;
        message.obj = videoView;
        handler.sendMessage(message);
        if (entity.getVideo_url().startsWith("http")) {
            Downloader.getInstance().download(entity.getVideo_url(), new DownloadCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDownloadFailure(String msg) {
                    // A failed download closes the whole viewer, not just this page.
                    activity.finish();
                }

                @Override
                public void onDownloadSuccess(String url) {
                    playVideo(url, videoView, progressView, root, entity, playButton);
                }

                @Override
                public void onDownloadProgress(final long progress, long total, boolean done) {
                    // Progress is applied on the view's thread as a fraction, for example 512 of
                    // 2048 bytes gives 0.25.
                    progressView.post(new Runnable() {
                        @Override
                        public void run() {
                            progressView.setProgress(progress * 1.0f / total);
                            LogUtil.logDebug("progress>>>" + progress * 1.0f / total);
                        }
                    });
                }

                @Override
                public void onStartDownload(Call call) {

                }
            });
        } else {
            playVideo(entity.getVideo_url(), videoView, progressView, root, entity, playButton);
        }

    }

    /**
     * Runs everything on the UI thread because it may be called from the download callback. Steps
     * run in order: size the view, hide the progress ring, set the path and play. After that a tap
     * closes the activity and a long press opens the shared options dialog for this URL.
     */
    public final void playVideo(String url, TextureVideoView videoView, CircleProgressView progressView, RelativeLayout root, AttachesEntity entity, ImageView playButton) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adjustVideoSize(entity, videoView);
                progressView.setVisibility(View.GONE);
                videoView.setVideoPath(url);
                videoView.play();
                // Null-checked because callers pass the play button through as a parameter.
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                }
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
                optionsDialog.setUrl(url);
                root.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        optionsDialog.show();
                        // Returning true consumes the long press, so the click handler does not
                        // also run on release.
                        return true;
                    }
                });

            }
        });
    }

    /**
     * Sizes the cover to fit inside the full display while keeping the entity's aspect ratio. If
     * either stored dimension is 0, the screen size is used instead, so the cover fills the
     * screen. Example on a 1080x2340 display (ratio 2.17): a 1920x1080 video (ratio 0.5625) is
     * width-bound and gets 1080x607. A 720x1920 video (ratio 2.67) is height-bound and gets
     * 877x2340.
     */
    public final void fitCoverToScreen(AttachesEntity entity, View cover) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the whole display size without subtracting system decorations.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int videoWidth = entity.getWidth();
        int videoHeight = entity.getHeight();
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = metrics.widthPixels;
            videoHeight = metrics.heightPixels;
        }

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int targetWidth = 0;
        int targetHeight = 0;
        // Height-to-width ratios are compared. A larger ratio than the screen means the content is
        // relatively taller, so height is the limiting side.
        float imageRatio = videoHeight * 1.0f / videoWidth;
        float screenRatio = screenHeight * 1.0f / screenWidth;
        if (imageRatio > screenRatio) {
            targetHeight = screenHeight;
            // The int cast truncates, so 877.5 becomes 877.
            targetWidth = (int) (videoWidth * 1.0f * targetHeight / videoHeight);
        } else {
            targetWidth = screenWidth;
            targetHeight = (int) (videoHeight * 1.0f * targetWidth / videoWidth);
        }
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        cover.setLayoutParams(params);

    }

    /**
     * Applies the same fit-inside-screen sizing as fitCoverToScreen, with the same zero-size
     * fallback, to the video view itself, and logs the result.
     */
    public final void adjustVideoSize(AttachesEntity entity, TextureVideoView videoView) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int videoWidth = entity.getWidth();
        int videoHeight = entity.getHeight();
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = metrics.widthPixels;
            videoHeight = metrics.heightPixels;
        }

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int targetWidth = 0;
        int targetHeight = 0;
        float imageRatio = videoHeight * 1.0f / videoWidth;
        float screenRatio = screenHeight * 1.0f / screenWidth;
        if (imageRatio > screenRatio) {
            targetHeight = screenHeight;
            targetWidth = (int) (videoWidth * 1.0f * targetHeight / videoHeight);
        } else {
            targetWidth = screenWidth;
            targetHeight = (int) (videoHeight * 1.0f * targetWidth / videoWidth);
        }
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        // This logged width comes from the resources' metrics, which can differ from the real
        // display width used for the calculation.
        LogUtil.log("screen width:" + context.getResources().getDisplayMetrics().widthPixels);
        LogUtil.log("video width:" + params.width);
        LogUtil.log("video height:" + params.height);
        videoView.setLayoutParams(params);
    }


    /**
     * Shows the cover and the play button again once playback stops.
     */
    static class VideoStopCallback implements TextureVideoView.OnVideoStopListener {
        /**
         * Each field refers to one page's views and entity, so every video page gets its own
         * callback instance.
         */
        private final ImageView cover;
        private final ImageView playButton;
        private final TextureVideoView videoView;
        private final CircleProgressView progressView;
        private final RelativeLayout root;
        private final AttachesEntity entity;
        /**
         * Gives access to the activity for the UI thread and to loadVideo for replaying.
         */
        private final PhotoSeeAndSaveAdapter adapter;

        public VideoStopCallback(PhotoSeeAndSaveAdapter adapter, AttachesEntity entity, ImageView cover, ImageView playButton, TextureVideoView videoView, CircleProgressView progressView, RelativeLayout root) {
            this.adapter = adapter;
            this.entity = entity;
            this.cover = cover;
            this.playButton = playButton;
            this.videoView = videoView;
            this.progressView = progressView;
            this.root = root;
        }

        @Override
        public void onStopCallback() {
            if (!StringUtil.isEmpty(entity.getBig_url())) {
                adapter.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            cover.setVisibility(View.VISIBLE);
                            // The cover is reloaded through ImageLoader with a grey placeholder
                            // and error color rather than via setImageURI as in createVideoView.
                            ImageLoader.INSTANCE.loadImage(cover, entity.getBig_url(), DisplayOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                            playButton.setVisibility(View.VISIBLE);
                            // Replacing the listener makes replay go through loadVideo again, so
                            // http videos pass through Downloader a second time.
                            playButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    playButton.setVisibility(View.GONE);
                                    adapter.loadVideo(videoView, progressView, root, entity, playButton);
                                }
                            });
                        } catch (Exception e) {

                        }


                    }
                });
            }
        }
    }
}
