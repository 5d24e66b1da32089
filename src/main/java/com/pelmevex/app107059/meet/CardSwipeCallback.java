/*
 * Lets the cards be swiped left or right but never dragged. A swipe removes the card from the
 * adapter, and the Kotlin function receives the removed item with the direction as 1 for right and
 * 0 otherwise.
 */
package com.pelmevex.app107059.meet;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.activity.adapter.NewFriendMeetAdapter;
import com.pelmevex.app107059.entity.pai.PaiFriendMeetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Swiping the top card away: left (0) or right (1); the card leaves the adapter and onSwiped
 * gets it.
 */
public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * The adapter that owns the card list, from which swiped cards are removed.
     */
    private final NewFriendMeetAdapter adapter;
    /**
     * Called with the direction code and the removed item, and its Unit result is ignored.
     */
    private final Function2<Integer, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList, Unit> onSwiped;

    public CardSwipeCallback(Context context, NewFriendMeetAdapter adapter,
                             Function2<Integer, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList, Unit> onSwiped) {
        // No drag directions, and swipes in both horizontal directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
        this.onSwiped = onSwiped;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so cards keep their order.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The item is removed first so the list matches the screen before the function runs.
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = adapter.removeItem(viewHolder.getAdapterPosition());
        // RIGHT maps to 1 and any other direction (LEFT here) maps to 0.
        onSwiped.invoke(direction == ItemTouchHelper.RIGHT ? 1 : 0, item);
    }
}
