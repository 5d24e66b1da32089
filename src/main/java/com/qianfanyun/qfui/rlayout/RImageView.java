/*
 * An ImageView subclass with only the two standard constructors; it adds no drawing or attributes
 * of its own.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView whose corners the layout shapes.
 */
public class RImageView extends android.widget.ImageView {

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
