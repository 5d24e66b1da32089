/*
 * A ScrollView that passes both constructors through unchanged and adds no scrolling behaviour of
 * its own.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 发帖页的滚动容器
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
