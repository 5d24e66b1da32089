package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

/**
 * The view a player plays into: it holds the player bound to it and passes on its state changes,
 * mute and pause.
 */
public class AliyunRenderView extends FrameLayout {
    private AliPlayer player;
    private IPlayer.OnStateChangedListener stateListener;
    private boolean mute;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the player that plays into this view (null unbinds). */
    public void setPlayer(AliPlayer player) {
        this.player = player;
        // The stored mute is applied to a newly bound player, so setMute before setPlayer still
        // takes effect.
        if (player != null) {
            player.setMute(mute);
            // stateListener is read when the event fires, so it can be set or changed after
            // binding.
            player.setOnStateChangedListener(state -> {
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            });
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }
}
