package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The keyword list of a chat auto reply.
 */
public class MaxWidthRecyclerView extends RecyclerView {
    /**
     * Only the inflation constructor exists; construct it from XML layouts.
     */
    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
