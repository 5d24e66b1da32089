/*
 * An ItemTouchHelper callback for reordering image tiles by long-press drag, with swiping
 * disabled. Unlike the non-publish variant, it locks the last adapter position at every item
 * count. Its getMovementFlags allows only horizontal movement outside a grid. Accepted moves go to
 * the ItemTouchAdapter passed to the constructor, which must reorder its own data.
 */
package com.pelmevex.app107059.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    /**
     * Must be non-null before dragging, since onMove calls it without a check.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The last position never moves, whatever the count. With 4 items, position 3 returns no
        // flags and cannot be picked up.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            // Outside a grid the list is treated as horizontal, so only left and right are
            // allowed.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipe-state drawing is skipped; drags draw normally.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Rejects a move from or onto the last slot. With 4 items, a move from 1 to 3 returns
        // false, so the last tile keeps its place.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }

        // The adapter performs the swap and notifies; true tells ItemTouchHelper the move was
        // applied.
        itemTouchAdapter.onMove(fromPosition, toPosition, viewHolder);
        return true;  // 返回true表示执行拖动
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Forwards the raw position. The flags returned above hold no swipe directions, so a
        // gesture does not start a swipe.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * Returns this for chaining.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    /**
     * Implemented by the image list owner; positions are raw adapter positions.
     */
    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnDragListener {
        void onStartDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);
    }
}
