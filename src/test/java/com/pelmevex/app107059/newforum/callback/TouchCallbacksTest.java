/*
 * Checks the three drag callbacks of the publish screens against a small test adapter. Each test
 * fills the adapter, lays out a RecyclerView at a fixed size so view holders exist, and then calls
 * onMove, getMovementFlags and onSwiped directly rather than through real touches. The rules
 * covered are which cell may never move or be a drop target, which drag directions each layout
 * allows, and how a swiped position is passed on to the adapter.
 */
package com.pelmevex.app107059.newforum.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchCallbacksTest {

    /**
     * Robolectric's application context, used to build the lists and their layout managers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A row list that reorders itself the way the publish adapters do. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements ChooseImageTouchCallback.ItemTouchAdapter, ChooseImageTouchCallbackForPublish.ItemTouchAdapter,
            PostItemTouchCallback.ItemTouchAdapter {
        /**
         * Row labels in their current order; onMove changes it in place and the tests compare it
         * with an expected list.
         */
        final List<String> items;
        /**
         * Last position given to onSwiped; -1 until a swipe arrives.
         */
        int swiped = -1;

        Rows(String... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onMove(int from, int to, RecyclerView.ViewHolder holder) {
            // Swaps the two ends rather than shifting the rows between, so moving 3 to 1 in
            // head,x,y,z gives head,z,y,x.
            Collections.swap(items, from, to);
            notifyItemMoved(from, to);
        }

        @Override
        public void onSwiped(int position) {
            swiped = position;
        }

        @Override
        public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
        }

        @Override
        public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
        }
    }

    /**
     * Measures exactly 1000 by 2000 and lays out, so rows are bound and
     * findViewHolderForAdapterPosition can return them.
     */
    private RecyclerView laidOut(Rows rows, RecyclerView.LayoutManager lm) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(lm);
        rv.setAdapter(rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private RecyclerView.ViewHolder at(RecyclerView rv, int position) {
        // Gives null for a position that has not been laid out.
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void dragSwapsTwoPickedImages() {
        // Three pictures and the trailing "add" cell in a four-column grid.
        Rows rows = new Rows("a", "b", "c", "add");
        RecyclerView rv = laidOut(rows, new GridLayoutManager(context, 4));
        ChooseImageTouchCallback callback = new ChooseImageTouchCallback(rows);

        // A move between two picture cells is accepted and passed to the adapter, which swaps
        // them.
        assertTrue(callback.onMove(rv, at(rv, 0), at(rv, 1)));
        assertEquals(Arrays.asList("b", "a", "c", "add"), rows.items);
    }

    @Test
    public void imageCallbackHoldsTheAddCellBelowNineOnly() {
        Rows rows = new Rows("a", "b", "add");
        RecyclerView rv = laidOut(rows, new GridLayoutManager(context, 4));
        ChooseImageTouchCallback callback = new ChooseImageTouchCallback(rows);

        // With fewer than nine items the last cell is held: it can neither be dragged nor be
        // dropped on.
        assertFalse(callback.onMove(rv, at(rv, 2), at(rv, 0)));
        assertFalse(callback.onMove(rv, at(rv, 0), at(rv, 2)));
        // The held cell gets no movement flags at all.
        assertEquals(0, callback.getMovementFlags(rv, at(rv, 2)));
        int all = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Other cells in the grid drag in all four directions and have no swipe directions.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(all, 0), callback.getMovementFlags(rv, at(rv, 0)));

        // With nine items the last cell is a picture like the rest and may move.
        Rows nine = new Rows("1", "2", "3", "4", "5", "6", "7", "8", "9");
        RecyclerView full = laidOut(nine, new LinearLayoutManager(context));
        callback = new ChooseImageTouchCallback(nine);
        assertTrue(callback.onMove(full, at(full, 8), at(full, 7)));
        // In a vertical linear list the drag flags are only up and down.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(full, at(full, 8)));
        assertFalse(callback.isItemViewSwipeEnabled());
    }

    /**
     * The publish callback holds the last cell even at nine items, and in a horizontal list drags
     * only left and right.
     */
    @Test
    public void publishCallbackAlwaysHoldsTheLastCellAndDragsSideways() {
        Rows nine = new Rows("1", "2", "3", "4", "5", "6", "7", "8", "9");
        RecyclerView rv = laidOut(nine, new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ChooseImageTouchCallbackForPublish callback = new ChooseImageTouchCallbackForPublish(nine);

        assertFalse(callback.onMove(rv, at(rv, 0), at(rv, 8)));
        assertEquals(0, callback.getMovementFlags(rv, at(rv, 8)));
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0),
                callback.getMovementFlags(rv, at(rv, 0)));
    }

    @Test
    public void postCallbackKeepsTheHeadAndSwipesByListIndex() {
        Rows rows = new Rows("head", "x", "y", "z");
        RecyclerView rv = laidOut(rows, new LinearLayoutManager(context));
        // The post callback takes the adapter and an empty list as its second argument.
        PostItemTouchCallback callback = new PostItemTouchCallback(rows, new ArrayList<>());

        // Position 0, the head row, cannot be a drop target and gets no movement flags.
        assertFalse(callback.onMove(rv, at(rv, 1), at(rv, 0)));
        assertEquals(0, callback.getMovementFlags(rv, at(rv, 0)));
        assertTrue(callback.onMove(rv, at(rv, 3), at(rv, 1)));
        assertEquals(Arrays.asList("head", "z", "y", "x"), rows.items);

        // The swipe of adapter position 3 reaches the adapter as 2, one less, because the head row
        // is not counted.
        callback.onSwiped(at(rv, 3), ItemTouchHelper.LEFT);
        assertEquals(2, rows.swiped);
    }
}
