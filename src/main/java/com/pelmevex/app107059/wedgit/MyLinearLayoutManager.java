/*
 * A LinearLayoutManager that keeps only the three-argument constructor, passing orientation and
 * reverse order straight through without other changes.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The Pai square's list layout.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
