// Stand-in for the swipe-menu RecyclerView library (yanzhenjie), which is not served for AndroidX.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain RecyclerView.
 */
public class SwipeMenuRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
