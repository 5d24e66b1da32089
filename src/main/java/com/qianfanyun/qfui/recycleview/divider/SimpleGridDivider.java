/*
 * Reserves size px to the right of each cell except in the last column, and below every cell. It
 * then paints a right strip and a bottom strip for each visible child.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of the given colour and width between the cells of a grid of spanCount columns.
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int spanCount;

    public SimpleGridDivider(int color, int size, int spanCount) {
        paint.setColor(color);
        // Any size below 1 becomes 1.
        this.size = Math.max(1, size);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be above zero for this modulo. With 3 columns, positions 2, 5 and 8 get
        // no right gap.
        outRect.right = (position % spanCount == spanCount - 1) ? 0 : size;
        outRect.bottom = size;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip extends size px below the cell, which fills the corner where the right and
            // bottom strips meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
