/*
 * An ItemTouchHelper callback that lets the user reorder post items by long-press drag, while
 * adapter position 0 stays fixed. getMovementFlags gives position 0 no directions, and onMove
 * rejects any move from or onto it. Other moves go to the ItemTouchAdapter with raw adapter
 * positions. onSwiped instead subtracts one before reporting. The constructor also keeps a
 * reference to the caller's item list.
 */
package com.pelmevex.app107059.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    /**
     * Holds the same list object the caller passed in, so changes made elsewhere are visible here.
     */
    private List<ForumItemEntity> list;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Position 0 gets no flags and cannot be picked up at all.
        if (viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            // Any layout manager other than a grid is treated as a vertical list.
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
        // Unlike the image callbacks, every action state, including swipe, uses default drawing.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // A move such as 3 to 0 is rejected, so no item can take the fixed first slot.
        if (fromPosition == 0 || toPosition == 0) {
            return false;
        }

        // Positions are passed unshifted, so the receiver must account for position 0 itself.
        itemTouchAdapter.onMove(fromPosition, toPosition, viewHolder);
        return true;  // 返回true表示执行拖动
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Shifted by one so the receiver gets an index that leaves out position 0. Adapter
        // position 3 is reported as 2.
        itemTouchAdapter.onSwiped(position - 1);
    }

    /**
     * Returns this for chaining.
     */
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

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
