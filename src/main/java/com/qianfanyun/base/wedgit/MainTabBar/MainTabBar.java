/*
 * A RelativeLayout with no behaviour of its own, usable from code or from XML through its two
 * constructors.
 */
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar of the main tabs.
 */
public class MainTabBar extends android.widget.RelativeLayout {

    public MainTabBar(Context context) {
        super(context);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
