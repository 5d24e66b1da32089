package com.pelmevex.app107059.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list manager for a list inside a scrolling row.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        // Vertical by default; all measuring is LinearLayoutManager's own.
        super(context);
    }
}
