/*
 * An ItemTouchHelper callback that lets the user long-press and drag image tiles to reorder them,
 * with swiping turned off. getMovementFlags picks the directions a tile may move, and onMove
 * checks each proposed move before handing it to the ItemTouchAdapter given to the constructor.
 * That adapter must reorder its own data. The last adapter position is locked in both methods
 * while the adapter holds fewer than 9 items.
 */
package com.pelmevex.app107059.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives accepted moves and swipe positions; onMove calls it without a null check, so it
     * must be set before a drag starts.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The last slot is fixed only while the count is below 9. With 5 items, position 4 gets no
        // flags and cannot be picked up; with 9 items, position 8 drags like any other.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // In a grid a tile can move to any neighbour, so all four directions are allowed; any
            // other layout manager is treated as a vertical list.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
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
        // Default drawing is skipped for the swipe state, so only drag offsets are drawn.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Both ends are checked, so a movable tile cannot be dropped onto the locked last slot.
        // With 5 items, a move from 2 to 4 returns false and the adapter is not told.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }

        // The adapter must swap its data and notify the RecyclerView; returning true tells
        // ItemTouchHelper the move was applied.
        itemTouchAdapter.onMove(fromPosition, toPosition, viewHolder);
        return true;  // 返回true表示执行拖动
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Forwards the raw adapter position. The flags from getMovementFlags carry no swipe
        // directions, so a gesture does not start a swipe here.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    /**
     * Implemented by the owner of the image list; onMove receives raw adapter positions.
     */
    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Drag start and finish callbacks, stored through setOnDragListener.
     */
    public interface OnDragListener {
        void onStartDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);
    }
}
