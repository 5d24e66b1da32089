/*
 * getItemOffsets reserves height px below each row except the last, and onDraw paints that gap.
 * The line spans the list's width inside its padding, less the two margins.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour between the rows of a vertical list: height in px, inset from the left and
 * right by the margins.
 */
public class SimpleDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;

    public SimpleDivider(int color, int height, int marginLeft, int marginRight) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, a list of five rows gets gaps under positions 0 to 3 only.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The left and right edges are the same for every row and are computed once per draw.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // The rectangle starts at the child's bottom, so it exactly covers the gap
                // reserved in getItemOffsets.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every row counts as last, so no space is reserved and nothing is drawn.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
