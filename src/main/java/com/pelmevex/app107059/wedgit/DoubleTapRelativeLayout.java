package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar that reacts to a double tap.
 */
public class DoubleTapRelativeLayout extends android.widget.RelativeLayout {

    public DoubleTapRelativeLayout(Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
