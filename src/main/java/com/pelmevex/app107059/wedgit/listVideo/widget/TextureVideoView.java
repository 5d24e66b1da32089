/*
 * Plays one path with a MediaPlayer that renders onto this view's SurfaceTexture. play() only sets
 * a flag until onSurfaceTextureAvailable has made a Surface; then open() builds a fresh player,
 * wires its listeners and prepares asynchronously, and playing starts once prepared. Completion,
 * errors, a failing setDataSource and surface destruction all end in stop(), which releases the
 * player and tells the stop listener. The MediaPlayerCallback, when set, receives the player's own
 * events as they come.
 */
package com.pelmevex.app107059.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one video file (or address) on a TextureView with MediaPlayer. play() waits for the surface;
 * the stop callback comes when playing ends, fails, or the surface goes away.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface MediaPlayerCallback {
        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onCompletion(MediaPlayer mp);

        boolean onError(MediaPlayer mp, int what, int extra);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        void onPrepared(MediaPlayer mp);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnVideoStopListener {
        void onStopCallback();
    }

    public interface VideoStartCallback {
        void onStartCallback();
    }

    private MediaPlayerCallback mediaPlayerCallback;
    private OnVideoStopListener stopListener;
    private VideoStartCallback startCallback;
    private String videoPath;
    private Surface surface;
    private MediaPlayer player;
    /**
     * Set by play() when no surface exists yet; open() clears it so a later surface does not start
     * playing again.
     */
    private boolean playWhenReady;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.mediaPlayerCallback = callback;
    }

    public void setVideoPlayStopCallback(OnVideoStopListener listener) {
        this.stopListener = listener;
    }

    public void setVideoPlayStartCallback(VideoStartCallback callback) {
        this.startCallback = callback;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    public void play() {
        playWhenReady = true;
        // With a surface present, play opens at once and restarts from the start even while
        // playing, since open releases the old player first.
        if (surface != null) {
            open();
        }
    }

    private void open() {
        playWhenReady = false;
        // Releases without calling the stop listener, so moving to a new player does not report a
        // stop.
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onPrepared(p);
            }
            p.start();
            if (startCallback != null) {
                startCallback.onStartCallback();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onCompletion(p);
            }
            stop();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            // stop runs whether or not the callback handled the error; with no callback the error
            // counts as unhandled.
            boolean handled = mediaPlayerCallback != null && mediaPlayerCallback.onError(p, what, extra);
            stop();
            return handled;
        });
        // With no callback, info is reported as unhandled.
        mp.setOnInfoListener((p, what, extra) -> mediaPlayerCallback != null && mediaPlayerCallback.onInfo(p, what, extra));
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onBufferingUpdate(p, percent);
            }
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onVideoSizeChanged(p, w, h);
            }
        });
        try {
            // A null or unreadable path throws here; the catch turns that into a stop, which
            // reports to the stop listener because player is already set.
            mp.setDataSource(videoPath);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    /** Ends playing and tells the stop listener. */
    private void stop() {
        // Only a stop that actually releases a player notifies, so a second stop, e.g. after an
        // error and then surface loss, stays silent.
        boolean wasOpen = player != null;
        release();
        if (wasOpen && stopListener != null) {
            stopListener.onStopCallback();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // This Surface is what open() hands to the player; it is released in
        // onSurfaceTextureDestroyed.
        surface = new Surface(texture);
        if (playWhenReady) {
            open();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Stopping first releases the player before the surface it renders to goes away.
        stop();
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the texture now.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
