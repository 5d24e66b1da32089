package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hint that shows how to like a video.
 */
public class VideoLikeHintView extends android.widget.FrameLayout {

    /**
     * Adds nothing to FrameLayout; both constructors only pass through.
     */
    public VideoLikeHintView(Context context) {
        super(context);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
