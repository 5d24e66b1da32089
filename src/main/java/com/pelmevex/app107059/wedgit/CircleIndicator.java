/*
 * Passes both constructors straight to AutoCircleIndicator and adds nothing, so it behaves as that
 * class while living in this package.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app107059.wedgit.autoviewpager.AutoCircleIndicator;

/**
 * 分页下面的圆点指示器
 */
public class CircleIndicator extends AutoCircleIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
