/*
 * Adds nothing to the library's SwipeRefreshLayout: both constructors pass straight through, so
 * pulling and the spinner behave exactly as in the base class.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the app's list pages.
 */
public class QFSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public QFSwipeRefreshLayout(Context context) {
        super(context);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
