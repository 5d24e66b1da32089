package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * List that the forum pages refresh by pulling.
 */
public class QfPullRefreshRecycleView extends androidx.recyclerview.widget.RecyclerView {

    public QfPullRefreshRecycleView(Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
