/*
 * A LinearLayout subclass with only the two standard constructors; it adds no drawing or
 * attributes of its own.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LinearLayout whose background the layout shapes.
 */
public class RLinearLayout extends android.widget.LinearLayout {

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
