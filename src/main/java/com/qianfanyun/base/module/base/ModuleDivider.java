/*
 * Adds an 8 dp bottom gap under the last row of each module. It walks the module adapters in order
 * and adds up their item counts to find where each module ends in the combined list.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.base.module.QfModuleAdapter;

import java.util.List;

/**
 * A thin gap after the last row of each module of a module list.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final int gap;
    private final List<QfModuleAdapter> adapters;

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        // Converts 8 dp to pixels once, truncating: density 1.33 gives 10.64, stored as 10 px.
        this.gap = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.adapters = adapters;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int end = 0;
        // The list must match the rows' order and counts in the RecyclerView: counts 3 and 2 put
        // gaps under positions 2 and 4. It is walked for every child on each layout pass, and any
        // other row gets no offset.
        for (QfModuleAdapter adapter : adapters) {
            end += adapter.getItemCount();
            if (position == end - 1) {
                outRect.bottom = gap;
                return;
            }
        }
    }
}
