/*
 * A ViewPager that passes both constructors straight through and changes no paging or touch
 * behaviour of the base class.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 分页页面(点赞等)用的ViewPager
 */
public class PaiViewPager extends ViewPager {

    public PaiViewPager(Context context) {
        super(context);
    }

    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
