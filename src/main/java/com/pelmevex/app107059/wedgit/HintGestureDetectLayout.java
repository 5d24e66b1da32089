package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-screen layer that shows a gesture hint over a video.
 */
public class HintGestureDetectLayout extends android.widget.FrameLayout {

    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    /**
     * Adds nothing to FrameLayout; this constructor serves inflation from XML.
     */
    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
