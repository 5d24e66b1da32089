package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelmevex.app107059.R;

/**
 * The heart that pops up where a video is double-tapped.
 */
public class VideoLikeView extends AppCompatImageView {

    /**
     * Only the XML constructor exists. The heart stays invisible until startAnim.
     */
    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.video_zan);
        setVisibility(INVISIBLE);
    }

    /** Shows the heart, grows it and fades it out. */
    public void startAnim() {
        // Cancelling first restarts a running heart from full size. The end action of a cancelled
        // animation does not run.
        animate().cancel();
        setVisibility(VISIBLE);
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
        // Over 600 ms the heart grows to 1.5 times its size while fading to nothing.
        animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(600)
                .withEndAction(() -> setVisibility(INVISIBLE)).start();
    }
}
