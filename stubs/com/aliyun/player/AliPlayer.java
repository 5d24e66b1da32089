// Stand-in for the Aliyun player SDK's player (com.aliyun.player.AliPlayer): no decoding, it only walks through the states.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.source.UrlSource;

public class AliPlayer {
    private IPlayer.OnStateChangedListener listener;
    private UrlSource source;
    private boolean autoPlay;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setMute(boolean mute) {
        // no sound to mute
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        // no picture to scale
    }

    public void setSpeed(float speed) {
        // no playback to speed up
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Prepares later on the main thread, as a real player does once the address has loaded. */
    public void prepare() {
        if (source != null) {
            main.post(() -> {
                state(IPlayer.prepared);
                if (autoPlay) {
                    start();
                }
            });
        }
    }

    public void start() {
        state(IPlayer.started);
    }

    public void pause() {
        state(IPlayer.paused);
    }

    public void release() {
        state(IPlayer.stopped);
        listener = null;
    }

    private void state(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
