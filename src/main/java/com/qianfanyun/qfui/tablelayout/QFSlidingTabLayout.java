package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Sliding tab strip above a ViewPager.
 */
public class QFSlidingTabLayout extends android.widget.HorizontalScrollView {

    public QFSlidingTabLayout(Context context) {
        super(context);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
