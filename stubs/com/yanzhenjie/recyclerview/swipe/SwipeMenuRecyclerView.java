// Stand-in for the swipe-menu RecyclerView library (yanzhenjie), which is not served for AndroidX.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItemClickListener;

/**
 * A plain RecyclerView; it keeps the swipe menu creator and click listener it is given.
 */
public class SwipeMenuRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuCreator swipeMenuCreator;
    public SwipeMenuItemClickListener swipeMenuItemClickListener;

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }
}
