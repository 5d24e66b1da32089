// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout, pre-AndroidX): a vertical list.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the rows of all sub-adapters of a DelegateAdapter out one under another.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
