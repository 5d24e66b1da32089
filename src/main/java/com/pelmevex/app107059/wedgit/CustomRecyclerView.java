/*
 * A RecyclerView that passes both constructors straight through and adds no behaviour of its own,
 * so it acts as the plain widget.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RecyclerView used in the app's layouts.
 */
public class CustomRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
