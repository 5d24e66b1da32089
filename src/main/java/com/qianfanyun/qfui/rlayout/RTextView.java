/*
 * A TextView subclass with only the two standard constructors; it adds no drawing or attributes of
 * its own.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView whose background the layout shapes.
 */
public class RTextView extends android.widget.TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
